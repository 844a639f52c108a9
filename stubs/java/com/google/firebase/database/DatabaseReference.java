// Stand-in for the Firebase Realtime Database SDK's DatabaseReference (see FirebaseDatabase).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Accepts any key; the Firebase SDK rejects paths containing '.', '#', '$', '[' or ']'.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(mPath);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) path.add(key);
        }
        return new DatabaseReference(mDatabase, path);
    }

    public DatabaseReference getRef() {
        return this;
    }

    String getKey() {
        return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
    }
}
