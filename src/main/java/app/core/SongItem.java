package app.core;

/**
 * A saved video as PlayerActivity receives it in its "list_as_string" JSON: the name shown and the
 * file's path.
 */
public class SongItem {
    public String name;
    public String path;

    public SongItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
