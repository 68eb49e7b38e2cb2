/*
 * Checks framework behaviour that the screens rely on: a pair of successive P_2.b calls, the
 * runtime permission gate in front of the picture picker, and data binding for every layout. The
 * permission test answers the system request by hand through answerPermissions, which returns the
 * app screens started in response; an empty string means no screen opened. The binding test
 * inflates each R.layout entry that has a source XML file and checks that every view field of its
 * binding is filled.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.P_2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.AddActivity;
import flc.ast.activity.SelectPictureActivity;

/** The framework every screen stands on: toasts, permissions, bindings. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void toastShowsTextAndReplacesThePreviousOne() {
        // The test expects one live toast: after the second call the latest toast reads second,
        // the first toast's shadow reports it cancelled, and the second's does not.
        P_2.b("first");
        Toast first = ShadowToast.getLatestToast();
        P_2.b("second");
        Toast second = ShadowToast.getLatestToast();

        assertEquals("second", EditPictureTest.toastText());
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(second).isCancelled());
    }

    @Test
    public void albumOpensOnlyOnceThePermissionResultGrantsIt() {
        // addType is a static read by AddActivity; with it set to 1, the clicks below are expected
        // to lead to SelectPictureActivity.
        AddActivity.addType = 1;
        AddActivity activity = Robolectric.setupActivity(AddActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // The first tap must request both media-read permissions in one request, and they are
        // checked in this order.
        activity.mDataBinding.c.performClick();

        assertEquals("[android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO]",
                Arrays.toString(shadow.getLastRequestedPermission().requestedPermissions));
        // Granting images but denying video is not enough: no app screen may start.
        assertEquals("", answerPermissions(shadow, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));

        // A second tap raises a fresh request; granting both must start SelectPictureActivity and
        // nothing else.
        activity.mDataBinding.c.performClick();
        assertEquals(SelectPictureActivity.class.getName(),
                answerPermissions(shadow, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }

    /** Answers the pending permission dialog; returns the app's screens started after it. */
    private static String answerPermissions(ShadowActivity shadow, int... results) {
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action, so it is taken off the queue first.
        Intent request = shadow.getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // The answer echoes the requested names with one result per name in the same order, so the
        // first call's results mean images granted and video denied.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Hands the answer back as the activity result for that request intent, then collects
        // whatever the activity starts in reply.
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
        return screensStarted(shadow);
    }

    /** The app's screens started since the last call (the permission dialogs left out). */
    private static String screensStarted(ShadowActivity shadow) {
        StringBuilder names = new StringBuilder();
        // Drains the whole queue. Intents without a component, such as further permission
        // requests, are skipped, and names are joined with no separator, so a single screen yields
        // exactly its class name.
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            if (intent.getComponent() != null) {
                names.append(intent.getComponent().getClassName());
            }
        }
        return names.toString();
    }

    @Test
    public void everyLayoutWithABindingFillsAllItsViews() throws Exception {
        // Layouts are inflated under AppTheme so that views which read theme attributes find them.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // R.layout also lists library layouts; only those with an XML file under the module's
            // src/main/res/layout count. The relative path needs the module directory as the
            // working directory.
            if (new File("src/main/res/layout", layout.getName() + ".xml").exists()) {
                ViewDataBinding binding;
                try {
                    // Yields null for a layout that has no binding; such layouts are skipped, not
                    // failed.
                    binding = DataBindingUtil.inflate(inflater, id, null, false);
                } catch (RuntimeException e) {
                    // Rethrown with the layout name so a failure says which file broke.
                    throw new AssertionError(layout.getName(), e);
                }
                if (binding != null) {
                    bound++;
                    // The root must be tagged with this binding so that getBinding returns the
                    // same instance.
                    assertTrue(layout.getName(), DataBindingUtil.getBinding(binding.getRoot()) == binding);
                    // Walks from the generated class up to ViewDataBinding, covering both the
                    // generated subclass and the base class that declares the view fields.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            // Only instance View fields are checked. A null one means a view the
                            // binding expects was not found in the inflated tree.
                            if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                            }
                        }
                    }
                }
            }
        }
        // 26 is the number of app layouts that produce a binding, so adding or removing a
        // data-binding layout changes it.
        assertEquals(26, bound);
    }
}
