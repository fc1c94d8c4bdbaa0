/*
 * Keeps every recording of one folder in all, and shows only those matching query through the
 * ArrayAdapter's own item list. load refills and sorts all and then reapplies the last query, so a
 * reload keeps the current search. searchByName always rebuilds the shown items from all. filePlay
 * holds the path the list screen plays.
 */
package com.forbiddens.voicechanger;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recordings of a folder, newest first, narrowed by searchByName.
 */
public class FileArrayAdapter extends ArrayAdapter<FileArrayAdapter.Item> {
    public String filePlay = "";
    /**
     * The unfiltered source list. The adapter's items are a filtered copy rebuilt from it, so
     * positions from the list view index that copy, not this list.
     */
    final List<Item> all = new ArrayList<>();
    String query = "";

    public FileArrayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    void load(File folder) {
        all.clear();
        // The suffix test is case-sensitive, so "A.MP3" is not listed. listFiles returns null when
        // the folder is missing or unreadable, and the list then stays empty.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp3") || name.endsWith(".ogg"));
        if (files != null) {
            for (File file : files) {
                all.add(new Item(file));
            }
        }
        // Comparing b before a puts the newest first. List.sort is stable, so files with equal
        // times keep their listing order.
        all.sort((a, b) -> Long.compare(b.file.lastModified(), a.file.lastModified()));
        searchByName(query);
    }

    /**
     * Shows the recordings whose name contains text, ignoring case; empty text shows all.
     */
    public void searchByName(String text) {
        // The stored query is lowercased once, and each name is lowercased before contains, which
        // makes the match case-insensitive.
        query = text.toLowerCase();
        clear();
        for (Item item : all) {
            if (item.file.getName().toLowerCase().contains(query)) {
                add(item);
            }
        }
    }

    public static class Item {
        final File file;

        Item(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        @Override
        public String toString() {
            return file.getName();
        }
    }
}
