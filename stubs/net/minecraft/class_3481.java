// Stand-in for Minecraft's BlockTags (class_3481): the tags wildfire reads.
package net.minecraft;

/**
 * Only six block tags exist here; Minecraft's BlockTags defines many more.
 */
public final class class_3481 {
    private class_3481() {}

    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_20339 = of("flowers");
    public static final class_6862<class_2248> field_15462 = of("saplings");
    public static final class_6862<class_2248> field_15481 = of("wool");
    public static final class_6862<class_2248> field_15471 = of("planks");

    private static class_6862<class_2248> of(String path) { return new class_6862<>(class_2960.method_60655("minecraft", path)); }
}
