// Stand-in for the Firebase Realtime Database SDK's Query (see FirebaseDatabase): each listener gets
// the snapshot of the query's node on the main thread, children in key order.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each listener gets one snapshot read from the file and no later events, while the Firebase SDK
 * keeps calling listeners as data changes.
 */
public class Query {

    final FirebaseDatabase mDatabase;
    final List<String> mPath;
    private final Set<Object> mListeners = new HashSet<>();

    Query(FirebaseDatabase database, List<String> path) {
        mDatabase = database;
        mPath = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        mListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mListeners.contains(listener)) return;
            if (mDatabase.getError() != null) {
                listener.onCancelled(mDatabase.getError());
                return;
            }
            String previousChildName = null;
            // Only onChildAdded is ever called here, never onChildChanged, onChildRemoved or
            // onChildMoved.
            for (DataSnapshot child : snapshot().getChildren()) {
                listener.onChildAdded(child, previousChildName);
                previousChildName = child.getKey();
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mListeners.contains(listener)) return;
            if (mDatabase.getError() != null) {
                listener.onCancelled(mDatabase.getError());
            } else {
                listener.onDataChange(snapshot());
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        mListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        mListeners.remove(listener);
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(new DatabaseReference(mDatabase, new ArrayList<>(mPath)), mDatabase.read(mPath));
    }
}
