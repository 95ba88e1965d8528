// Stand-in for Minecraft's MobEntity (class_1308): a living entity with goals, navigation and look control.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333();

    protected class_1308(class_1937 world) {
        super(world);
        method_5959();
    }

    /** initGoals: subclasses add their goals here. */
    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }

    public class_1333 method_5988() { return lookControl; }

    /** Goals, then a navigation step, then the entity's own movement. */
    @Override
    public void tick() {
        field_6201.tick();
        navigation.tick();
        super.tick();
    }
}
