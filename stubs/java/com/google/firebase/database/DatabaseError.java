// Stand-in for the Firebase Realtime Database SDK's DatabaseError (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(mMessage);
    }
}
