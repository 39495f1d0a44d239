package com.xiaomi.analytics.a;

import java.io.File;

class c
  implements Runnable
{
  final b_2 a;

  c(b_2 owner)
  {
    a = owner;
  }

  @Override
  public void run()
  {
    try
    {
      // Runs when nothing is loaded yet, or when the check on f passes.
      if ((a.d_2 == null) || (f.a(a.c_2).a()))
      {
        // The file name is fixed, so each run targets the same path in h().
        File localFile = new File(a.h(), "analytics.apk");
        f.a(a.c_2).a(localFile.getAbsolutePath());
      }
    }
    catch (Exception localException)
    {
    }
  }
}
