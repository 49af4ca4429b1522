// Stand-in for Google Fit's FitnessOptions (play-services-fitness is not served): the data types the app asks access
// to, as a Google Sign-In extension; the Google sign-in (Play services, the host) grants their scopes.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects access entries as the type name plus ".read" or ".write" and turns each into one scope.
 * Unlike Google Fit, each scope is built from the data type's own name, not from the category
 * scope each real type belongs to.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> access;

    private FitnessOptions(Set<String> access) {
        this.access = Collections.unmodifiableSet(access);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (String entry : access) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness." + entry));
        }
        return scopes;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("access", new ArrayList<>(access));
        return bundle;
    }

    public static final class Builder {
        private final Set<String> access = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            return addDataType(dataType, ACCESS_READ);
        }

        public Builder addDataType(DataType dataType, int accessType) {
            access.add(dataType.getName() + (accessType == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(access));
        }
    }
}
