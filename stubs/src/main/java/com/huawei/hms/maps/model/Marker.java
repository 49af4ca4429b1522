// Stand-in for HMS Map Kit's Marker (HMS Core is not served): a marker on a map, made from MarkerOptions.
package com.huawei.hms.maps.model;

public final class Marker {
    private LatLng position;
    private float rotation;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** The app sets no titles or snippets on its markers. */
    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        removed = true;
    }
}
