/*
 * Static string helpers. Two methods hash the input with MD5 and render the 16-byte digest as a
 * 32-character lowercase hex string, padding each byte to two digits. The third XORs every char
 * with 't', so applying it twice restores the input.
 */
package com.eldaza.futang.common.safe;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * Java实现的MD5
     *
     * @param str
     * @return
     */
    public static String getMd5(String str) {
        StringBuffer hexString = null;
        try {
            //1.获取要加密的字符串 getBytes()将字符串转换成字节数组。
            MessageDigest md = MessageDigest.getInstance("MD5");//2.指定加密算法
            // getBytes() here uses the platform default charset, so non-ASCII input can hash
            // differently than in string2MD5, which fixes UTF-8.
            md.update(str.getBytes()); //3.得到结果
            byte[] byteData = md.digest(); //4.将结果转换成16进制
            hexString = new StringBuffer(""); //定义一个空字符串
            for (int i = 0; i < byteData.length; i++) {
                int tmp = byteData[i];
                // Java bytes are signed; adding 256 maps -1 to 255, so toHexString gives "ff"
                // rather than "ffffffff".
                if (tmp < 0) {
                    tmp += 256;
                }
                // Values 0 to 15 print as one hex digit, for example 10 gives "a", so a leading
                // zero keeps every byte two characters wide ("0a").
                if (tmp < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(tmp));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get null on this path, whereas string2MD5 returns an empty string.
            return null;
        }
        return hexString.toString();
    }


    /**
     * 利用java原生的摘要实现
     *
     * @param str
     * @return
     */
    public static String string2MD5(String str) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string signals failure here, not null as in getMd5.
            return "";
        }
        byte[] md5Bytes = md.digest(str.getBytes(StandardCharsets.UTF_8));

        StringBuffer hexValue = new StringBuffer();

        for (int i = 0; i < md5Bytes.length; i++) {

//&0xff 显示转换为int类型 字节取与 一个数与1&保持原值，可以保持结果是正数，因为直接右移是算术右移，并不是逻辑右移，移动过后空出来的左侧高位的值是移动右边的值的符号位的值，也就是说符号位是1空出来的位置补1
            int val = ((int) md5Bytes[i]) & 0xff;


            if (val < 16) {//8位字节 最大的16进制值是f 所以我们值是否小于16
                //一个字节占用8位 也就是2位16进制 所以最大能吗当它是0f的时候作为一个字节也只能占用2个16进制
                hexValue.append("0");//所以当小于2位的时候我们会转换成两位
            }
            hexValue.append(Integer.toHexString(val));//将一个整形数转化为16进制字符串
        }
        return hexValue.toString();
    }



    /**
     * 对字符串逐字符与't'异或，再次调用可还原
     *
     * @param str
     * @return 变换后的串
     */
    public static String convertMD5(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // XOR with the same char is self-inverse: 'a' ^ 't' ^ 't' gives back 'a'.
            chars[i] = (char) (chars[i] ^ 't');//异或  相同为0 不相同为1
        }
        return new String(chars);
    }
}
