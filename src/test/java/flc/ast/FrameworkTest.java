package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.P_2;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import bean.CommemorationItem;
import flc.ast.activity.AddActivity;
import flc.ast.activity.SelectPictureActivity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

/** The framework every screen stands on: toasts, storage, background work, permissions, bindings. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void toastShowsTextAndReplacesThePreviousOne() {
        P_2.b("first");
        Toast first = ShadowToast.getLatestToast();
        P_2.b("second");
        Toast second = ShadowToast.getLatestToast();

        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals("second", ((TextView) second.getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(second).isCancelled());
    }

    @Test
    public void storedListComesBackAndNothingStoredIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        Type type = new TypeToken<List<CommemorationItem>>() {
        }.getType();
        assertNull(SPUtil.getObject(context, type));

        CommemorationItem item = new CommemorationItem();
        item.title = "t";
        item.days = 3;
        SPUtil.putObject(context, Collections.singletonList(item), type);
        List<CommemorationItem> read = SPUtil.getObject(context, type);

        assertEquals(1, read.size());
        assertEquals("t", read.get(0).title);
        assertEquals(3, read.get(0).days);
        assertNull(SPUtil.getObject(context, new TypeToken<List<String>>() {
        }.getType()));
    }

    @Test
    public void backgroundWorkRunsOffTheMainThreadAndResultOnIt() {
        AtomicReference<Thread> background = new AtomicReference<>();
        List<Thread> delivered = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                background.set(Thread.currentThread());
                emitter.onNext("done");
            }

            @Override
            public void accept(String s) {
                delivered.add(Thread.currentThread());
            }
        });
        CameraTest.await(() -> !delivered.isEmpty());
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), delivered);
        assertFalse(background.get() == Looper.getMainLooper().getThread());
    }

    @Test
    public void albumOpensOnlyOnceThePermissionResultGrantsIt() {
        AddActivity.addType = 1;
        AddActivity activity = Robolectric.setupActivity(AddActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.mDataBinding.c.performClick();

        assertEquals("[android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO]",
                Arrays.toString(shadow.getLastRequestedPermission().requestedPermissions));
        assertEquals("", answerPermissions(shadow, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));

        activity.mDataBinding.c.performClick();
        assertEquals(SelectPictureActivity.class.getName(),
                answerPermissions(shadow, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }

    /** Answers the pending permission dialog; returns the app's screens started after it. */
    private static String answerPermissions(ShadowActivity shadow, int... results) {
        Intent request = shadow.getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
        return screensStarted(shadow);
    }

    /** The app's screens started since the last call (the permission dialogs left out). */
    private static String screensStarted(ShadowActivity shadow) {
        StringBuilder names = new StringBuilder();
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            if (intent.getComponent() != null) {
                names.append(intent.getComponent().getClassName());
            }
        }
        return names.toString();
    }

    @Test
    public void everyLayoutWithABindingFillsAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (new File("src/main/res/layout", layout.getName() + ".xml").exists()) {
                ViewDataBinding binding;
                try {
                    binding = DataBindingUtil.inflate(inflater, id, null, false);
                } catch (RuntimeException e) {
                    throw new AssertionError(layout.getName(), e);
                }
                if (binding != null) {
                    bound++;
                    assertTrue(layout.getName(), DataBindingUtil.getBinding(binding.getRoot()) == binding);
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                            }
                        }
                    }
                }
            }
        }
        assertEquals(26, bound);
    }
}
