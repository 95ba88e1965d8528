// Stand-in for Minecraft's PistonBehavior (class_3619): the one the mod sets.
package net.minecraft;

public enum class_3619 {
    field_15972 // BLOCK
}
