package hr.ixbedor.hpmbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hr.ixbedor.hpmbox.model.ApplicationStateData;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.UserLanguage;

/**
 * The start of the program as its host (Robolectric) runs it: the stand-in server with the example
 * data, the Application, and the manifest's launcher screen, whose texts are printed and whose
 * picture is saved as target/start.png. Run: mvn -q test -Dtest=Start [-Dlanguage=en]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start extends AppTest
{
	@Test
	public void start() throws Exception
	{
		System.out.println("stand-in server: " + server.baseUrl());
		if (System.getProperty("language") != null)
			new ApplicationStateData(context()).setUserLanguage(UserLanguage.getLang(System.getProperty("language")));
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Activity screen = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		View root = screen.getWindow().getDecorView();
		System.out.println("screen: " + screen.getClass().getName());
		print(root);
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/start.png");
	}

	private static void print(View view)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
