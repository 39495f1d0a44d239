/*
 * Callback for a finished analytics download. If no analytics instance is loaded yet, it loads
 * one, calls b() on it if it is non-null, and passes the result on. Otherwise, when updated is
 * true and b.b(context) is false, it kills its own process.
 */
package com.xiaomi.analytics.a;

import com.xiaomi.analytics.a.a.a;
import com.xiaomi.analytics.a.a.b;

class e
  implements f.c
{
  final AnalyticsSdk sdk;

  e(AnalyticsSdk sdk)
  {
    this.sdk = sdk;
  }

  @Override
  public void a(String path, boolean updated)
  {
    if (sdk.analytics == null)
    {
      a.a("Analytics-sdk", "download finished, use new analytics.");
      com.xiaomi.analytics.a.b.a analytics = sdk.loadAnalytics();
      // loadAnalytics() may return null; analytics is then assigned null anyway.
      if (analytics != null)
        analytics.b();
      sdk.analytics = analytics;
      sdk.onAnalyticsReady(sdk.analytics);
    }
    else if ((updated) && (!b.b(sdk.context)))
    {
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }
}
