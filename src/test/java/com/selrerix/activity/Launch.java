package com.selrerix.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs an activity of the manifest as its launcher would, against the server stand-in,
 * and prints what its screen then shows. mvn -q test -Dtest=Launch -Dactivity=ShopsActivity
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the stand-in's lists shows
public class Launch {
	@Test
	public void launch() throws Exception {
		ShopServer server = start();
		try {
			String name = System.getProperty("activity", "ShopsActivity");
			Activity activity = Robolectric.buildActivity(
					Class.forName("com.selrerix.activity." + name).asSubclass(Activity.class)).setup().get();
			settle();
			print(activity.getWindow().getDecorView());
		} finally {
			server.stop();
		}
	}

	/** Starts the server stand-in and points the app's server settings at it. */
	static ShopServer start() throws IOException {
		ShopServer server = new ShopServer();
		ShopsActivity.strurl = server.base() + "/ECServer_D/shop_list";
		ShopGoodsActivity.strurl = server.base() + "/ECServer_D/goods_list?shopId=";
		RegisterBormalActivity.strurl = server.base() + "/ECServer_D//";
		NewGoodsActivity.strurl = server.base() + "/SelreRixService";
		return server;
	}

	/** Lets the background tasks finish and the main thread take their results, a few rounds over. */
	static void settle() throws Exception {
		for (int round = 0; round < 4; round++) {
			FutureTask<Object> barrier = new FutureTask<Object>(() -> null);
			AsyncTask.SERIAL_EXECUTOR.execute(barrier);
			barrier.get(20, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getParent() instanceof AdapterView) {
			System.out.println("--");
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.length() > 0) {
				System.out.println(text.getText());
			} else if (text.getHint() != null) {
				System.out.println("[" + text.getHint() + "]");
			}
		} else if (view instanceof ImageView) {
			System.out.println(((ImageView) view).getDrawable() != null ? "(picture)" : "(no picture)");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
