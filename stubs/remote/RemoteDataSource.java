// Stand-in for the remote database's entry point: hands out the in-process database, one per
// application (so a process, or under Robolectric each test, starts with an empty store).
package remote;

import android.app.Application;
import com.google.firebase.FirebaseApp;
import database.Database;
import registration.EventRepo;

public final class RemoteDataSource {
    private static Application application;
    private static Database database;

    /** Kind 0, the only one the app uses, is the app's default database. */
    public RemoteDataSource(int kind) {
    }

    public Database getDatabase() {
        synchronized (RemoteDataSource.class) {
            Application app = FirebaseApp.INSTANCE.getApplication();
            if (app != application) {
                application = app;
                database = new Database(new EventRepo());
            }
            return database;
        }
    }
}
