/*
 * Handles an uncaught exception by notifying the browser side. For each session in the service's
 * sessions collection whose registry is set, it calls registry.onResult with the add-on's package
 * name and a string decoded from ENCODED. Neither the thread nor the throwable is passed along.
 */
package com.uc.addon.sdk.remote;

/**
 * Uncaught-exception handler that reports a crash to the registry of every session held in the
 * service's sessions list.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
   private static final byte[] ENCODED = new byte[]{127, 50, -24, 79, -48, 25, -11, -2, 20, -14, 1, 12, -84, 69, 19, -21, 2, 11, 4, -11, 6,         -1, -78, 77, -8, 15, -84, 70, 12, -3, -2, -77, 84, -12, 10, -13, -4, 3, -68, 35, 0, 11, -1,         -27, 18, 13, 4, -13, -6, 2};
   private static int decodeOffset = 0;
   private static int decodeStep = 1;
   private AddonService service;

   CrashHandler(AddonService service) {
      this.service = service;
   }

   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      byte first = (byte) (ENCODED[39] - 1);
      byte second = ENCODED[40];
      decodeString(first, second, (byte) (second | 0x17)).intern();
      decodeString(ENCODED[40], ENCODED[34], ENCODED[40]).intern();

      // Sessions whose registry is still null are skipped; registry is assigned in
      // RemoteSession.init.
      for(int index = 0; index < this.service.sessions.size(); ++index) {
         RemoteSession session = this.service.sessions.valueAt(index);
         if(session.registry != null) {
            String packageName = this.service.getPackageName();
            byte key = ENCODED[21];
            session.registry.onResult(packageName, decodeString(key, (byte) (key & 0x11), (byte) 33).intern());
         }
      }

   }

   /**
    * Builds 35 - valueOffset bytes. The first byte is keyOffset*2+65, and each later byte adds the
    * next ENCODED entry, read from index keyLength+5 onward; for example, valueOffset 32 yields
    * three bytes. A valueOffset above 35 makes the array size negative.
    */
   private static String decodeString(short keyLength, byte keyOffset, byte valueOffset) {
      byte[] data = ENCODED;
      int index = keyLength + 4;
      int length = 35 - valueOffset;
      byte[] chars = new byte[length];
      int last = length - 1;
      int value = keyOffset * 2 + 65;
      int pos = 0;
      while (true) {
         chars[pos] = (byte) value;
         index++;
         if (pos == last) {
            return new String(chars, 0);
         }
         byte delta = data[index];
         int step = decodeStep + 57;
         decodeOffset = step % 128;
         value += delta;
         int next = decodeOffset + 95;
         decodeStep = next % 128;
         pos++;
      }
   }
}
