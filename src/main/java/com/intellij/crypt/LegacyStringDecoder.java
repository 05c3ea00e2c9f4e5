/*
 * Decrypts a fixed table of strings and hands them out by small integer key. The static
 * initializer derives a DES key from seed, splits two packed strings into length-prefixed chunks,
 * and decrypts each chunk into table; cache starts empty with one slot per entry. lookup folds the
 * caller's long into seed and passes each key's constants to decrypt. decrypt picks a table slot,
 * decrypts that entry again under a DES key taken from the long, reuses cipher objects per thread
 * id, and memoizes the result in cache. Unknown keys raise IllegalArgumentException whose message
 * is another decrypted entry followed by the key.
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

public class LegacyStringDecoder {
  private static final long seed = BitKey.create(7920759040805768719L, -6099833748960393252L, null).advance(227077795152441L);

  /**
   * Maps a thread id to its own array of cipher, key factory and zero IV, so a thread's cipher is
   * not re-initialized by another thread mid-use.
   */
  private static final Map<Long, Object[]> threadCache = new HashMap<Long, Object[]>(13);
  private static final String[] table;
  private static final String[] cache;

  static {
    try {
      long key = seed ^ 0x76ff91a15d18L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

      byte[] K = new byte[8];
      K[0] = (byte) (key >>> 56);
      // Same big-endian byte split as in decrypt: byte i is taken from bits 63-8i down to 56-8i.
      for (int i = 1; i < 8; i++) K[i] = (byte) (key << (i << 3) >>> 56);

      SecretKey theKey = keyFactory.generateSecret( new DESKeySpec(K));
      cipher.init(Cipher.DECRYPT_MODE, theKey, new IvParameterSpec(new byte[8]));
      String[] decoded = new String[9];
      int count = 0;
      // every chunk after the first is preceded by a char holding its length
      String packed = "",
        chunk;
      int length = packed.length();
      char chunkLength = 32;
      int pos = -1;
      // pos starts at -1 and is incremented first, so each pass skips the length char. The first
      // chunk is 32 chars long, and the char after it holds the next length. For example, if char
      // 32 holds 16, the next chunk spans 33 to 48.
      while (true) {
        pos++;
        chunk = packed.substring(pos, pos + chunkLength);
        byte[] bytes = chunk.getBytes("ISO-8859-1");
        // doFinal returns the cipher to its just-initialized state, so the same cipher and zero IV
        // decrypt every chunk independently.
        byte[] decrypted = cipher.doFinal(bytes);
        decoded[count++] = modifiedUtf8(decrypted).intern();
        if ((pos += chunkLength) >= length) break;
        chunkLength = packed.charAt(pos);
      }
      // The second packed string continues at count, so its entries follow the first string's in
      // the same array.
      packed = "";
      length = packed.length();
      chunkLength = 32;
      pos = -1;
      while (true) {
        pos++;
        chunk = packed.substring(pos, pos + chunkLength);
        byte[] bytes = chunk.getBytes("ISO-8859-1");
        byte[] decrypted = cipher.doFinal(bytes);
        decoded[count++] = modifiedUtf8(decrypted).intern();
        if ((pos += chunkLength) >= length) break;
        chunkLength = packed.charAt(pos);
      }

      table = decoded;
      // cache is parallel to table and stays null per slot until decrypt fills it.
      cache = new String[9];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static String lookup(int key, long K) {
    K ^= seed;
    try {
      switch (key) {
        // Each case XORs a distinct constant into K; decrypt uses the low 15 bits to find the slot
        // and the full value as the DES key.
        case 0: return decrypt(0x5420, K ^ 0x7f2d0255c462c32fL);
        case 1: return decrypt(0x60db, K ^ 0x47430959e71977d7L);
        case 2: return decrypt(0x04b3, K ^ 0x352b663d284893b8L);
        case 3: return decrypt(0x6649, K ^ 0x1cb69f6e9f4bf147L);
        case 4: return decrypt(0x397b, K ^ 0x4e1a51792fbe2e71L);
        case 5: return decrypt(0x6bb4, K ^ 0x11e861dbccd77cb9L);
        case 6: return decrypt(0x589b, K ^ 0x158fce304986cf92L);
        case 7: return decrypt(0x7ab6, K ^ 0x7ece75bbd10bedbeL);
        default:
          throw new IllegalArgumentException(decrypt(0x19ca, K ^ 0x1e9680ea84a90ecdL) + key);
      }
    }
    catch (IllegalArgumentException hotSpotProof) {
      // Rethrows the same exception unchanged.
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
      // The slot is the constant XORed with the low 15 bits of K and 0x17aa. A result outside 0 to
      // 8 throws ArrayIndexOutOfBoundsException, which rethrow passes on unchanged.
      index = (index ^ (int) (K & 0x7fff) ^ 0x17aa);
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
          // Any failure creating the cipher objects is wrapped with a fixed message.
          throw new RuntimeException("com/intellij/I/Q/g", e);
        }

        byte[] K2 = new byte[8];
        K2[0] = (byte)(K >>> 56);
        for(int i = 1;i < 8;i++) K2[i]= (byte)(K << (i << 3) >>> 56);

        DESKeySpec keySpec = new DESKeySpec(K2);
        SecretKey key = ((SecretKeyFactory)sopca_hotSpotProof[1]).generateSecret(keySpec);
        ((Cipher)sopca_hotSpotProof[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec)sopca_hotSpotProof[2]);

        // ISO-8859-1 maps each char 0 to 255 to exactly one byte, so the stored string converts
        // back to the same bytes.
        byte[] bytes = table[index].getBytes("ISO-8859-1");
        byte[] decrypted = ((Cipher)sopca_hotSpotProof[0]).doFinal(bytes);
        // Stored without interning; later calls for this slot return this same instance without
        // decrypting again.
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
