// Stand-in for Ask (com.vistrav:ask), which is not served here.
//
// Simplification: the real library learns the user's answer from the permission dialog. This
// stand-in has no hook into the activity's onRequestPermissionsResult, so go() requests the
// permissions that are missing (ActivityCompat.requestPermissions) and then at once calls, for
// each permission, the @AskGranted or @AskDenied method matching its grant state at that moment.
// A permission granted afterwards is not reported; asking again (go() once more) reports it.
package com.vistrav.ask;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.vistrav.ask.annotations.AskDenied;
import com.vistrav.ask.annotations.AskGranted;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and calls the activity's annotated methods with the outcome.
 */
public final class Ask {

    /** Request code of the permission request (lower 16 bits only, as FragmentActivity wants). */
    private static final int REQUEST_CODE = 0x4153;

    private final Activity activity;
    private String[] permissions = new String[0];

    private Ask(Activity activity) {
        this.activity = activity;
    }

    public static Ask on(Activity activity) {
        return new Ask(activity);
    }

    public Ask forPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void go() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        for (String permission : permissions) {
            report(permission, ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void report(String permission, boolean granted) {
        for (Method method : activity.getClass().getMethods()) {
            String value = null;
            if (granted && method.isAnnotationPresent(AskGranted.class)) {
                value = method.getAnnotation(AskGranted.class).value();
            } else if (!granted && method.isAnnotationPresent(AskDenied.class)) {
                value = method.getAnnotation(AskDenied.class).value();
            }
            if (permission.equals(value)) {
                try {
                    method.invoke(activity);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
    }
}
