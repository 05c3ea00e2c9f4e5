/*
 * Decrypts a table of ten strings and returns them by integer key. At class load, the static
 * initializer derives a DES key from seed and walks two packed strings of length-prefixed chunks,
 * the first chunk of each being 16 chars. Each chunk is decrypted into table in order, and cache
 * is sized to match. lookup combines the caller's long with seed and hands decrypt a slot constant
 * plus a per-key long. decrypt decrypts that table entry again with a DES key built from the long,
 * using cipher objects kept per thread id, and caches the result.
 */
package com.intellij.crypt;

import com.intellij.ide.bits.BitKey;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecoder {
  private static final long seed = BitKey.create(-5193381455952433817L, -6580706561066414319L, null).advance(133234682833380L);

  /**
   * Per-thread cipher, key factory and zero IV, keyed by thread id, so threads never share one
   * cipher's init state.
   */
  private static final Map<Long, Object[]> threadCache = new HashMap<Long, Object[]>(13);
  private static final String[] table;
  private static final String[] cache;

  static {
    try {
      long key = seed ^ 0x32c1241328dL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

      byte[] K = new byte[8];
      K[0] = (byte) (key >>> 56);
      // Takes the key's bytes from most to least significant: for i = 1, shifting left 8 and right
      // 56 yields the second-highest byte.
      for (int i = 1; i < 8; i++) K[i] = (byte) (key << (i << 3) >>> 56);

      SecretKey theKey = keyFactory.generateSecret( new DESKeySpec(K));
      cipher.init(Cipher.DECRYPT_MODE, theKey, new IvParameterSpec(new byte[8]));
      String[] decoded = new String[10];
      int count = 0;
      // every chunk after the first is preceded by a char holding its length
      String packed = "";
      int length = packed.length();
      char chunkLength = 16;
      int pos = -1;
      // pos begins at -1 and advances before each substring, so the length char in front of each
      // later chunk is skipped. A first chunk of 16 chars ends at 15, char 16 gives the next
      // length, and that chunk starts at 17.
      while (true) {
        pos++;
        String chunk = packed.substring(pos, pos + chunkLength);
        byte[] bytes = chunk.getBytes("ISO-8859-1");
        // doFinal resets the cipher to its post-init state, so every chunk is decrypted from the
        // same zero IV.
        byte[] decrypted = cipher.doFinal(bytes);
        decoded[count++] = modifiedUtf8(decrypted).intern();
        if ((pos += chunkLength) >= length) break;
        chunkLength = packed.charAt(pos);
      }
      // Entries from the second packed string are appended after the first string's, continuing at
      // count.
      String packed2 = "";
      int length2 = packed2.length();
      char chunkLength2 = 16;
      int pos2 = -1;
      while (true) {
        pos2++;
        String chunk = packed2.substring(pos2, pos2 + chunkLength2);
        byte[] bytes = chunk.getBytes("ISO-8859-1");
        byte[] decrypted = cipher.doFinal(bytes);
        decoded[count++] = modifiedUtf8(decrypted).intern();
        if ((pos2 += chunkLength2) >= length2) break;
        chunkLength2 = packed2.charAt(pos2);
      }

      table = decoded;
      // One cache slot per table entry, filled lazily by decrypt.
      cache = new String[10];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static String lookup(int key, long K) {
    K ^= seed;
    try {
      // Only keys 1 and 4 through 11 have cases; 0, 2, 3 and any other key fall to default.
      switch (key) {
        case 1: return decrypt(0x2c5f, K ^ 0x6703fa1d19cb76e6L);
        case 10: return decrypt(0x5b7d, K ^ 0x54964395676081c3L);
        case 11: return decrypt(0x55e8, K ^ 0x17f81d47768c8f59L);
        case 4: return decrypt(0x6351, K ^ 0x2b4f4a138630b9e9L);
        case 5: return decrypt(0x49d8, K ^ 0x53e5b5bf7e6d1363L);
        case 6: return decrypt(0x720d, K ^ 0x5c3e9bc6561028b7L);
        case 7: return decrypt(0x3619, K ^ 0x48c2d8807b516ca4L);
        case 8: return decrypt(0x0405, K ^ 0xb21143ddd30deb9L);
        case 9: return decrypt(0x5f48, K ^ 0x2c02ee487e5085f7L);
        default:
          // The exception message is a decrypted entry with the rejected key appended.
          throw new IllegalArgumentException(decrypt(0x3881, K ^ 0x5974dad31d006231L) + key);
      }
    }
    catch (IllegalArgumentException hotSpotProof) {
      throw hotSpotProof;
    }
  }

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

  private static String decrypt(int index, long K) {
    try{
      // Slot = constant ^ low 15 bits of K ^ 0x1531. A slot outside 0 to 9 throws
      // ArrayIndexOutOfBoundsException, which rethrow propagates as is.
      index = (index ^ (int) (K & 0x7fff) ^ 0x1531);
      if (cache[index] == null) {
        Object[] sopca_hotSpotProof;
        try {
          final Long id = Thread.currentThread().getId();
          sopca_hotSpotProof = threadCache.get(id);
          if (sopca_hotSpotProof == null) {
            sopca_hotSpotProof = new Object[] {Cipher.getInstance("DES/CBC/PKCS5Padding"),
                                               SecretKeyFactory.getInstance("DES"),
                                               new IvParameterSpec(new byte[8])};
            threadCache.put(id, sopca_hotSpotProof);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/I/Q/Q", e);
        }

        byte[] K2 = new byte[8];
        K2[0] = (byte)(K >>> 56);
        // Same big-endian split as the initializer, applied to the per-key long.
        for(int i = 1;i < 8;i++) K2[i]= (byte)(K << (i << 3) >>> 56);

        DESKeySpec keySpec = new DESKeySpec(K2);
        SecretKey key = ((SecretKeyFactory)sopca_hotSpotProof[1]).generateSecret(keySpec);
        ((Cipher)sopca_hotSpotProof[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec)sopca_hotSpotProof[2]);

        // ISO-8859-1 turns each char 0 to 255 back into the single byte it came from, keeping the
        // ciphertext intact.
        byte[] bytes = table[index].getBytes("ISO-8859-1");
        byte[] decrypted = ((Cipher)sopca_hotSpotProof[0]).doFinal(bytes);
        // Cached without interning; later lookups of the slot skip decryption.
        cache[index] = modifiedUtf8(decrypted);
      }
      return cache[index];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
