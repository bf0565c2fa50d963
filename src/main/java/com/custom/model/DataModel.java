/*
 * Holds one game's display name, image location and link. Gson fills the fields by their names
 * from the stored JSON, so renaming a field changes the JSON key it expects.
 */
package com.custom.model;

public class DataModel {

    private String name;
    private String image;
    private String game_link;

    public DataModel(String name, String image, String game_link) {
        this.name = name;
        this.image = image;
        this.game_link = game_link;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGame_link() {
        return game_link;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }
}
