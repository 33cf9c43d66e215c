package selbenia.songsbysoundcloud.freesearchmp3music.session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether the device has a network connection; with none, no request is made.
 */
public class SessionManager {
    private static SessionManager instance;

    private Context context;

    /**
     * One shared instance, made on first use. The lock keeps two threads from making two.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Given the application context where every screen starts (BaseActivity.onCreate).
     */
    public void setContext(Context context) {
        // Holding the application context keeps no activity alive after it closes.
        this.context = context.getApplicationContext();
    }

    public boolean isConnected() {
        // Needs setContext first. Before that, context is null and this throws a
        // NullPointerException.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
