/*
 * Immutable value holder pairing a selection id with a model type, given both as text and as an
 * int. equals and hashCode both use all three fields, so items built from equal values match as
 * set members or map keys.
 */
package app.belridex;

public final class BelriDexModelItem {
    public final int SelectRecuseId;
    public final String ModelTypeStr;
    public final int ModelType;

    public BelriDexModelItem(int SelectRecuseId, String ModelTypeStr, int ModelType) {
        this.SelectRecuseId = SelectRecuseId;
        this.ModelTypeStr = ModelTypeStr;
        this.ModelType = ModelType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(o instanceof BelriDexModelItem)) {
            return false;
        }
        BelriDexModelItem other = (BelriDexModelItem) o;
        if (SelectRecuseId != other.SelectRecuseId) {
            return false;
        }
        // ModelTypeStr is dereferenced here, so a null string on this side throws
        // NullPointerException rather than returning false.
        if (!ModelTypeStr.equals(other.ModelTypeStr)) {
            return false;
        }
        return ModelType == other.ModelType;
    }

    @Override
    public final int hashCode() {
        int result = androidx.fragment.app.a_2.d(Integer.hashCode(SelectRecuseId) * 31, 31, ModelTypeStr);
        return Integer.hashCode(ModelType) + result;
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.a_2.p(new StringBuilder("BelriDexModelItem(SelectRecuseId=")
                .append(SelectRecuseId).append(", ModelTypeStr=").append(ModelTypeStr).append(", ModelType="), ModelType, ")");
    }
}
