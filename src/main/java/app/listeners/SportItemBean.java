/*
 * Immutable value holding one sport mode entry: model number, name, GPS flag and image. equals and
 * hashCode both use all four fields, so two entries with equal values match each other in sets and
 * maps.
 */
package app.listeners;


// 运动模式bean
public final class SportItemBean {
    
    public final boolean isGps;
    public final int     model;
    public final String  name;
    
    public final Object  image;
    
    public SportItemBean(final int model, final String name, final boolean isGps, final
                         Object image) {
        this.isGps = isGps;
        this.model = model;
        this.name = name;
        this.image = image;
    }
    
    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SportItemBean)) {
            return false;
        }
        final SportItemBean other = (SportItemBean) o;
        
        boolean otherIsGps = other.isGps;
        if (this.isGps != otherIsGps) {
            return false;
        }
        if (this.model != other.model) {
            return false;
        }
        // name and image are used without null checks, so both must be non-null for equals,
        // hashCode to work.
        if (!this.name.equals(other.name)) {
            return false;
        }
        if (!this.image.equals(other.image)) {
            return false;
        }
        return true;
    }
    
    @Override public final int hashCode() {
        // Combines the fields as ((isGps*31 + model)*31 + name)*31 + image, where Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        final int result = Boolean.hashCode(this.isGps) * 31;
        final int result_2;
        final int result_3;
        result_2 = ((result + Integer.hashCode(this.model)) * 31);
        result_3 = ((result_2 + this.name.hashCode()) * 31);
        return result_3 + (this.image.hashCode());
    }
    
    @Override public final String toString() {
        return "SportItemBean(isGps=" + this.isGps + ", model=" + this.model + ", name=" + this.name + ", image=" + this.image + ")";
    }
}
