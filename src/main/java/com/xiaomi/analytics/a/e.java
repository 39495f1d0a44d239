package com.xiaomi.analytics.a;

import com.xiaomi.analytics.a.a.a;
import com.xiaomi.analytics.a.a.b;

class e
  implements f.c
{
  final b_2 a_3;

  e(b_2 owner)
  {
    a_3 = owner;
  }

  @Override
  public void a(String path, boolean updated)
  {
    // With nothing loaded, the downloaded copy is taken into use at once.
    if (a_3.d_2 == null)
    {
      a.a("Analytics-sdk", "download finished, use new analytics.");
      com.xiaomi.analytics.a.b.a analytics = a_3.m();
      // m() may return null; d_2 is then assigned null anyway.
      if (analytics != null)
        analytics.b();
      a_3.d_2 = analytics;
      b_2.access$2900(a_3, a_3.d_2);
    }
    else if ((updated) && (!b.b(a_3.c_2)))
    {
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }
}
