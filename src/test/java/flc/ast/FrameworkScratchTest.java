package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class FrameworkScratchTest {
    @Test
    public void save() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        FrameLayout v = new FrameLayout(RuntimeEnvironment.getApplication());
        v.setBackgroundColor(0xffff0000);
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 100, 50);
        String path = FileUtil.generateFilePath("/appShot", ".png");
        Bitmap[] b = new Bitmap[1];
        boolean[] ok = new boolean[1];
        Thread t = new Thread(() -> { b[0] = f_2.H(v); ok[0] = f_2.E(b[0], g_2.g(path)); });
        t.start(); t.join();
        System.out.println("SCRATCH " + path + " bitmap=" + b[0] + " " + (b[0] == null ? "" : b[0].getWidth() + "x" + b[0].getHeight()) + " ok=" + ok[0] + " exists=" + new File(path).exists());
    }
}
