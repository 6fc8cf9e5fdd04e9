// Stands for ExoPlayer 2's L5.A_2: the factory of the data sources media is read through.
package L5;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class A_2 {
    /**
     * Opens the uri: a file path or file uri directly, anything else through the content resolver.
     */
    public InputStream open(Context context, Uri uri) throws FileNotFoundException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return in;
    }
}
