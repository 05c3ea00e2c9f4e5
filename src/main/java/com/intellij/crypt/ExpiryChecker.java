/*
 * Holds a process-wide enabled flag and a date-format pattern, and turns a Date into an int using
 * that pattern. The static initializer sets the flag to true first, then derives an 8-byte DES key
 * from seed and decrypts the pattern once in CBC mode with a zero IV. Any failure there is
 * rethrown unchecked, so the class fails to initialize. toDayNumber formats the date with the
 * pattern in the US locale and parses the digits back. isDisabled reports the negation of the flag
 * that setEnabled writes.
 */
package com.intellij.crypt;

import com.intellij.ide.bits.BitKey;

import app.reflect.CheckException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ExpiryChecker {
  private static boolean enabled;
  private static final long seed = BitKey.create(-196987004127056196L, 1591814373849153630L, null).advance(29609599381540L);
  private static final String datePattern;

  static {
    try {
      long key = seed ^ 0x53f88e989d03L;
      setEnabled(true);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

      byte[] K = new byte[8];
      K[0] = (byte) (key >>> 56);
      // Splits key into big-endian bytes: shifting left by 8*i and then right by 56 isolates byte
      // i from the top, so 0x0102030405060708 yields 01 through 08.
      for (int i = 1; i < 8; i++) K[i] = (byte) (key << (i << 3) >>> 56);

      SecretKey theKey = keyFactory.generateSecret( new DESKeySpec(K));
      cipher.init(Cipher.DECRYPT_MODE, theKey, new IvParameterSpec(new byte[8]));
      String encoded = "";
      byte[] bytes = encoded.getBytes("ISO-8859-1");
      byte[] decrypted = cipher.doFinal(bytes);
      datePattern = modifiedUtf8(decrypted).intern();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public static int toDayNumber(long K, final Date date) {
    K ^= seed;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, Locale.US);
    // The formatted text must be all digits within int range, or Integer.valueOf throws
    // NumberFormatException.
    return Integer.valueOf(simpleDateFormat.format(date));
  }

  public static void setEnabled(final boolean e) {
    enabled = e;
  }

  public static boolean isEnabled() {
    return enabled;
  }

  public static boolean isDisabled() {
    final boolean enabled = isEnabled();
    try {
      if (!enabled) return true;
      return false;
    }
    catch (CheckException tub) {
      throw unwrapException(tub);
    }
  }

  private static CheckException unwrapException(CheckException tub) {
    return tub;
  }

  /**
   * Decodes 1-, 2- and 3-byte sequences into chars. For example, 0xC3 0xA9 gives (3 << 6) | 0x29 =
   * 0xE9. A 3-byte lead without two following bytes is dropped, which is why out is trimmed to
   * out_index.
   */
  private static String modifiedUtf8(final byte[] b) {
    final char[] out = new char[b.length];
    int out_index = 0;
    for (int in_index = 0, length = b.length; in_index < length; in_index++) {
      int c;
      if ((c = b[in_index] & 0xFF) < 192) out[out_index++] = (char) c;
      else if (c < 224) out[out_index++] = (char) (((char) (c & 31)) << 6 | (char) (b[++in_index] & 63));
      else if (in_index < length - 2)
        out[out_index++] = (char) (((char) (c & 15)) << 12 | (char) ((char) (b[++in_index] & 63)) << 6 | (char) (b[++in_index] & 63));  
    }
    return new String(out, 0, out_index);  
  }

  /**
   * Erasure makes the cast unchecked, so any Throwable, checked or not, propagates without a
   * throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
