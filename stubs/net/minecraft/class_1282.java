// Stand-in for Minecraft's DamageSource (class_1282), named by its damage type.
package net.minecraft;

public record class_1282(String name) {}
