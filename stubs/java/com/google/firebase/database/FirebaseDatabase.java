// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which no
// registry here serves. It reads the whole database tree from a JSON file: the system property
// "firebase.database.file" names it, and the default is the sample database in stubs/.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;
    private JsonElement mRoot;
    private DatabaseError mError;

    private FirebaseDatabase(String file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            mRoot = JsonParser.parseReader(reader);
        } catch (Exception e) {
            mError = new DatabaseError("Cannot read " + file + ": " + e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            // The file is read only once, so later edits never reach listeners, unlike the SDK's
            // live sync.
            sInstance = new FirebaseDatabase(System.getProperty("firebase.database.file", "stubs/firebase-database.json"));
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    DatabaseError getError() {
        return mError;
    }

    /** The node at the path, or null where there is none; array items have the keys "0", "1", … */
    JsonElement read(List<String> path) {
        JsonElement node = mRoot;
        for (String key : path) {
            if (node != null && node.isJsonObject()) {
                node = node.getAsJsonObject().get(key);
            } else if (node != null && node.isJsonArray() && key.matches("\\d+")
                    && Integer.parseInt(key) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return node == null || node.isJsonNull() ? null : node;
    }
}
