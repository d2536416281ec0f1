package url;

import android.content.Context;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.Util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.api2.ServerConfig;

/**
 * Loads the root URL the server hosts start from. The setting is the system property "server.root",
 * else the string server_root; when set, every host in ServerConfig (and ConfigBase) is pointed at it,
 * each link keeping its path.
 */
public class RootUrlManager {
    public static String loadRootUrl(Context context) {
        String root = System.getProperty("server.root", context.getString(R.string.server_root));
        if (StringUtils.isEmpty(root)) {
            return ServerConfig.baseUrl;
        }
        root = root.replaceAll("/+$", "");
        try {
            for (Field field : ServerConfig.class.getFields()) {
                int modifiers = field.getModifiers();
                if (field.getType() == String.class && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    String value = (String) field.get(null);
                    if (value != null && value.startsWith("http")) {
                        field.set(null, value.replaceFirst("^https?://[^/]+", root));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }
}
