/*
 * Builds the parameter maps for a captcha request and provides the helpers behind them: a
 * connectivity check, symmetric encryption through a javax.crypto Cipher, a hex MessageDigest and
 * two string decoders that produce every constant. The static cipher settings are decoded once
 * when the class loads and are read only by encrypt. buildSecureParams first writes a fresh token
 * into the params' answer and then reads it back, so it changes the object it is given. Most
 * failures are printed and leave the affected values null instead of propagating.
 */
package cn.zenbedex.captchalib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.zenbedex.captchalib.strings.CaptchaParams;
import cn.zenbedex.captchalib.strings.StringTable;

public class CaptchaCrypto {
  /**
   * If a decoder fails, it returns null, so any of these settings can be null and the problem only
   * appears when encrypt uses it.
   */
  private static final String keyAlgorithm = decodeString("");
  private static final String charset = unscramble("", 4);
  private static final String cipherTransformation = unscramble("", 114);
  /**
   * This key and IV pair is used only for the prefix cipher in buildSecureParams; the later
   * ciphers there use a key derived from the token.
   */
  private static final String key = decodeString("");
  private static final String iv = decodeString("");
  private static final String keyPrefix = unscramble("", 113);

  /**
   * Returns true as soon as any network reports connected, and false when the ConnectivityManager
   * is unavailable or no network is connected; API levels above 21 use getAllNetworks, older ones
   * getAllNetworkInfo.
   */
  public static boolean isNetworkConnected(Context context) {
    boolean isConnected = false;
    ConnectivityManager cm =
        (ConnectivityManager)
            context.getApplicationContext().getSystemService("");
    if (cm != null) {
      if (Build.VERSION.SDK_INT > 21) {
        for (Network network : cm.getAllNetworks()) {
          NetworkInfo nwInfo = cm.getNetworkInfo(network);
          if (nwInfo != null && nwInfo.isConnected()) {
            isConnected = true;
            break;
          }
        }
      } else {
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        for (NetworkInfo nwInfo : networkInfo) {
          if (nwInfo != null && nwInfo.isConnected()) {
            isConnected = true;
            break;
          }
        }
      }
    }
    return isConnected;
  }

  /**
   * Uses the unsigned value of each byte (& 0xFF), so byte -1 becomes "FF" rather than a negative
   * number; output is upper-case with no separators, and null input yields an empty string.
   */
  private static String toHex(byte[] buf) {
    if (buf == null) return "";
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < buf.length; i++) {
      String currentHex = Integer.toHexString(buf[i] & 0xFF);
      if (currentHex.length() == 1) {
        currentHex = "" + currentHex;
      }
      result.append(currentHex.toUpperCase());
    }
    return result.toString();
  }

  public static Map buildBaseParams(CaptchaParams params) {
    Map<String, String> baseParams = new HashMap<>(5);
    baseParams.put(unscramble("", 65), params.getAnswer());
    baseParams.put(unscramble("", 37), params.getSessionId2());
    baseParams.put(decodeString(""), decodeString(""));
    baseParams.put(decodeString(""), unscramble("", 40));
    baseParams.put(unscramble("", 97), params.getQuestion());
    return baseParams;
  }

  /**
   * Produces eight entries: the answer and image strings, an encrypted digest of both, an
   * encrypted constant, a constant, the hex nonce, its cipher text and a digest of that cipher
   * followed by a random hex suffix.
   */
  public static Map buildSecureParams(CaptchaParams params) {
    Map<String, String> securityParams = new HashMap<>(8);
    String randomCipher = null;
    String nonceDigest = null;
    String partsDigest = null;
    String fixedCipher = null;
    String digestCipher = null;
    String nonce1 = null;

    // Must run first, because answerPart and ticket both read the answer that this sets.
    params.setAnswer(makeToken(params.getQuestion()));
    String prefixCipher = null;
    try {
      // On failure prefixCipher stays null, and string concatenation then inserts the text "null"
      // into answerPart.
      prefixCipher = encrypt((keyPrefix + StringTable.segmentE).getBytes(), key, iv);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 生成随机数
    SecureRandom random = new SecureRandom();
    byte[] nonceBytes = new byte[7];
    byte[] suffixBytes = new byte[8];
    random.nextBytes(nonceBytes);
    random.nextBytes(suffixBytes);

    String answerPart =
        prefixCipher
            + unscramble("", 38)
            + params.getAnswer()
            + decodeString("")
            + params.getQuestion()
            + decodeString("")
            + params.getSessionId2();

    String imagePart =
        params.getImageUrl()
            + decodeString("")
            + decodeString("")
            + decodeString("")
            + mapLevel(params.getLevel());

    try {
      // The digest covers both parts joined by a separator, so a change to either part changes
      // digestCipher.
      partsDigest = digestHex((answerPart + unscramble("", 75) + imagePart).getBytes(unscramble("", 41)));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Takes everything after the first marker in the token; if the marker is absent, indexOf gives
    // -1 and substring(0) keeps the whole token.
    String ticket =
        params.getAnswer().substring(params.getAnswer().indexOf(decodeString("")) + 1);

    // Uses ticket characters 10 to 17, so a ticket shorter than 18 characters throws here, outside
    // any try, and the method fails.
    String secureCipherKey = decodeString("") + ticket.substring(10, 18);
    String secureIV = unscramble("", 86);
    // A failure at any step leaves this and all later values null
    try {
      // Each step depends on the ones before it, so an exception leaves its own value and all
      // later ones null.
      digestCipher = encrypt((partsDigest + decodeString("") + decodeString("") + decodeString("") + decodeString("") + unscramble("", 112) + decodeString("")).getBytes(), secureCipherKey, secureIV);
      fixedCipher = encrypt(decodeString("").getBytes(), secureCipherKey, secureIV);
      nonce1 = toHex(nonceBytes);
      randomCipher = encrypt(("" + nonce1).getBytes(), secureCipherKey, secureIV);
      nonceDigest = digestHex(randomCipher.getBytes()) + toHex(suffixBytes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Entries are stored even when their value is null, which HashMap allows.
    securityParams.put(unscramble("", 15), answerPart);
    securityParams.put(decodeString(""), imagePart);
    securityParams.put(decodeString(""), digestCipher);
    securityParams.put(decodeString(""), fixedCipher);
    securityParams.put(decodeString(""), decodeString(""));
    securityParams.put(unscramble("", 47), randomCipher);
    securityParams.put(decodeString(""), nonceDigest);
    securityParams.put(decodeString(""), nonce1);
    return securityParams;
  }

  /**
   * Base64-decodes the input, XORs each byte with the key bytes repeated cyclically, and decodes
   * the result as text; any exception returns null.
   */
  public static String decodeString(String base64String) {
    try {
      String keyCode = "";
      byte[] data = Base64.decode(base64String, 0);
      int dataLen = data.length;
      byte[] keyBytes = keyCode.getBytes();
      int keyLen = keyBytes.length;
      for (int i = 0; i < dataLen; i++)
        data[i] = (byte) (data[i] ^ keyBytes[i % keyLen]);
      return new String(data, "");
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns "" for null or empty input; otherwise joins the question with a marker removed, the
   * current time in milliseconds and seven random bytes in hex, so two calls almost never produce
   * the same token.
   */
  public static String makeToken(String questionId) {
    if (TextUtils.isEmpty(questionId)) return "";
    SecureRandom random = new SecureRandom();
    byte[] b = new byte[7];
    random.nextBytes(b);
    String result =
        questionId.replace(decodeString(""), "")
            + decodeString("")
            + System.currentTimeMillis()
            + unscramble("", 20)
            + toHex(b);
    return result;
  }

  /**
   * Returns "" when data or key is null; a null IV throws at getBytes. The key and IV are encoded
   * with the charset setting, the cipher output goes through ByteCodec.unmaskBytes, and a constant
   * substring is removed from the resulting text.
   */
  private static String encrypt(
      final byte[] data, final String cipherKey, final String cipherIV)
      throws UnsupportedEncodingException,
          InvalidAlgorithmParameterException,
          InvalidKeyException,
          NoSuchAlgorithmException,
          BadPaddingException,
          IllegalBlockSizeException,
          NoSuchPaddingException {

    if (data == null || cipherKey == null) return "";

    final byte[] cipherKeyBinary = cipherKey.getBytes(charset);
    final SecretKeySpec sksSpec = new SecretKeySpec(cipherKeyBinary, keyAlgorithm);
    final IvParameterSpec ivSpec = new IvParameterSpec(cipherIV.getBytes(charset));

    final Cipher cloudChiper = Cipher.getInstance(cipherTransformation);
    cloudChiper.init(Cipher.ENCRYPT_MODE, sksSpec, ivSpec);
    final byte[] encrypted = ByteCodec.unmaskBytes(cloudChiper.doFinal(data));

    String result = new String(encrypted, charset).replace(decodeString(""), "");
    return result;
  }

  /**
   * BigInteger(1, …) treats the digest as unsigned, and its hex form drops leading zeros, so the
   * loop pads it on the left to 32 characters; only NoSuchAlgorithmException is caught, which
   * returns "".
   */
  public static String digestHex(byte[] data) {
    if (data == null) return "";
    try {
      MessageDigest md = MessageDigest.getInstance(decodeString(""));
      md.reset();
      md.update(data);
      byte[] digest = md.digest();
      String encrypted = new BigInteger(1, digest).toString(16).toLowerCase();
      if (encrypted == null) {
        return "";
      }
      while (encrypted.length() < 32) {
        encrypted = decodeString("") + encrypted;
      }
      return encrypted;
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }

  /** Hex-decodes the input, then undoes the chained XOR scramble. */
  public static String unscramble(String hex, int key) {
    // keyb is key ^ 0x66, e.g. 4 gives 0x62. After the first byte is XORed with 0x26, byte i
    // becomes the stored byte i-1 XOR byte i XOR keyb; p keeps byte i-1 before it is overwritten.
    // Example: {0x10,0x20} with key 4 gives 0x36, then 0x36^0x20^0x62 = 0x74. A trailing odd
    // character is ignored, and empty input throws at bytes[0], so the method returns null.
    String result = null;
    try {
      int len = hex.length() / 2;
      char[] chars = hex.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int pos = i * 2;
        bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
      }
      byte keyb = (byte) (key ^ 0x66);
      bytes[0] ^= 0x26;
      byte c = bytes[0];
      for (int i = 1; i < len; i++) {
        byte p = bytes[i];
        bytes[i] = (byte) (c ^ bytes[i] ^ keyb);
        c = p;
      }
      result = new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * Reorders levels 2→4, 3→2 and 4→3 and keeps 5; any other value, including 0, 1 and negatives,
   * maps to 1.
   */
  private static int mapLevel(int level) {
    switch (level) {
      case 2:
        return 4;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 5;
      default:
        return 1;
    }
  }
}
