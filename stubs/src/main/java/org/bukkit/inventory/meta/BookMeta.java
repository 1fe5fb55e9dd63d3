// Stand-in for the Bukkit API: a written book's title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {
    private final List<String> pages = new ArrayList<>();
    private String title;
    private String author;

    public void setTitle(String title) { this.title = title; }

    public void setAuthor(String author) { this.author = author; }

    public void addPage(String... text) { pages.addAll(List.of(text)); }

    @Override
    public String toString() { return "'" + title + "' by " + author + ", " + pages.size() + " pages: " + pages; }
}
