/*
 * A value class of a type, a name, a description and a list of professions. equals, hashCode and
 * toString are each built from all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class JobCategory {
    public final String type;
    public final String name;
    public final String description;
    public final ArrayList professions;

    public JobCategory(String type, String name, String description,
                       ArrayList professions) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.professions = professions;
    }

    @Override
    public final boolean equals(Object other) {
        // All four fields must be non-null here, because each one is dereferenced. The professions
        // compare element by element in order through ArrayList.equals.
        if (this != other) {
            if (other instanceof JobCategory) {
                JobCategory tur = (JobCategory) other;
                if (this.type.equals(tur.type)
                        && (this.name.equals(tur.name))
                        && this.description.equals(tur.description)
                        && (this.professions.equals(tur.professions))) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Type, name and description are folded with multiplier 31 through hashAppend. The
        // professions hash is added last, with no further multiplication.
        return this.professions.hashCode() + (CommonHelper.hashAppend(CommonHelper.hashAppend(this.type.hashCode()
                * 31, 31, this.name), 31, this.description));
    }

    @Override
    public final String toString() {
        // The labels use tur, ad, aciklama and meslekler instead of the Java field names. For
        // example, type K and name X give Tur(tur=K, ad=X, aciklama=..., meslekler=[...]).
        StringBuilder newBuilder = new StringBuilder("Tur(tur=");
        newBuilder.append(this.type);
        newBuilder.append(", ad=");
        newBuilder.append(this.name);
        newBuilder.append(", aciklama=");
        newBuilder.append(this.description);
        newBuilder.append(", meslekler=");
        newBuilder.append(this.professions);
        newBuilder.append(')');
        return newBuilder.toString();
    }
}
