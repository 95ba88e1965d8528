// Stand-in for Minecraft's BlockHitResult (class_3965): which block was hit.
package net.minecraft;

public record class_3965(class_2338 blockPos) {}
