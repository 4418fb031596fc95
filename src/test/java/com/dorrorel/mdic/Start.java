package com.dorrorel.mdic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches MainActivity under Robolectric, types the prefix given as
 * the first argument, prints the listed words, taps the first and draws both screens to
 * target/main.png and target/content.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		// Robolectric loads this class anew in its sandbox: the prefix goes over as a property
		System.setProperty("mdic.prefix", args[0]);
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		EditText search = main.findViewById(R.id.search);
		ListView list = main.findViewById(R.id.list);
		search.setText(System.getProperty("mdic.prefix"));
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(list.getAdapter().getItem(i));
		}
		draw(main, "target/main.png");
		list.performItemClick(null, 0, 0);
		draw(Robolectric.buildActivity(ContentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get(), "target/content.png");
	}

	private static void draw(Activity activity, String file) throws Exception {
		shadowOf(activity.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
