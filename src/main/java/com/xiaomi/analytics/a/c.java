package com.xiaomi.analytics.a;

import java.io.File;

class c
  implements Runnable
{
  final AnalyticsSdk sdk;

  c(AnalyticsSdk sdk)
  {
    this.sdk = sdk;
  }

  @Override
  public void run()
  {
    try
    {
      // Runs when nothing is loaded yet, or when an update is due.
      if ((sdk.analytics == null) || (f.a(sdk.context).a()))
      {
        // The file name is fixed, so each run targets the same path in getFolder().
        File apkFile = new File(sdk.getFolder(), "analytics.apk");
        f.a(sdk.context).a(apkFile.getAbsolutePath());
      }
    }
    catch (Exception e)
    {
    }
  }
}
