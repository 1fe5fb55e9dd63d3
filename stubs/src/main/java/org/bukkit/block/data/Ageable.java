// Stand-in for the Bukkit API: the state of a block that grows through ages, such as a crop.
package org.bukkit.block.data;

import org.bukkit.Material;

public class Ageable extends BlockData {
    private final int maximumAge;
    private int age;

    public Ageable(Material material, int age, int maximumAge) {
        super(material);
        this.age = age;
        this.maximumAge = maximumAge;
    }

    public int getAge() { return age; }

    public int getMaximumAge() { return maximumAge; }

    public void setAge(int age) { this.age = age; }

    @Override
    public String toString() { return super.toString() + " age " + age + "/" + maximumAge; }
}
