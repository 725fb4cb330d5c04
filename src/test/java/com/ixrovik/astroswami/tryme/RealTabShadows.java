package com.ixrovik.astroswami.tryme;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric ships fake shadows for TabHost, TabHost.TabSpec, TabActivity
 * and ActivityGroup (ShadowTabHost keeps its own tab list, never fills the
 * TabWidget and never starts Intent tabs). Registering these shadows with
 * {@code @Config(shadows = ...)} replaces them, so the real framework code
 * (TabHost + LocalActivityManager + ActivityThread.startActivityNow) runs.
 */
public final class RealTabShadows {
	private RealTabShadows() {}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {}

	/**
	 * ShadowActivity.getParent() returns only what ShadowActivity.setParent()
	 * stored (null for activities that LocalActivityManager launched); fall
	 * back to the real Activity.mParent that Activity.attach() set.
	 */
	@Implements(Activity.class)
	public static class RealParentActivity extends ShadowActivity {
		@Implementation
		@Override
		protected Activity getParent() {
			Activity p = super.getParent();
			return p != null ? p : ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends RealParentActivity {}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {}

	/**
	 * SDK 35 ActivityThread.performLaunchActivity (reached from
	 * LocalActivityManager.startActivity -> startActivityNow) asks
	 * SdkSandboxActivityAuthority.isSdkSandboxActivityIntent(mSystemContext, intent):
	 * mSystemContext is null under Robolectric (NPE), and once initialised
	 * the IPackageManager proxy throws UnsupportedOperationException for
	 * getSdkSandboxPackageName(). No activity here is an SDK-sandbox one.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class NoSdkSandboxActivities {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
