/*
 * Raw RSA with no padding: init picks the key and the direction, toBigInteger turns an input block
 * into a number below the modulus, processBlock exponentiates it, and fromBigInteger turns the
 * result back into bytes. The block sizes depend on the direction, so init must run before any
 * other method.
 */
package crypto.rsa;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * RSA核心引擎 <br>
 */
public class RsaCipher {
    /**
     * RSA秘钥
     */
    public RSAKeyParameters key;
    /**
     * true: encryption，false: decryption.
     */
    public boolean forEncrytion;


    /**
     * Example with a 1024-bit modulus (128 bytes): when encrypting, the input block size is 127,
     * yet 128 bytes are still accepted; when decrypting, it is 128 and 129 is refused. In both
     * cases the value must then be below the modulus.
     */
    public BigInteger toBigInteger(byte[] input, int inOff, int length) {
        byte[] block;
        if (length > (this.getInputBlockSize()) + 1) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        if ((length == (this.getInputBlockSize()) + 1) && !(forEncrytion)) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        if ((inOff != 0) || (length != (input.length))) {
            block = new byte[length];
            System.arraycopy(input, inOff, block, 0, length);
        } else {
            block = input;
        }

        // Signum 1 reads the bytes as an unsigned big-endian number.
        BigInteger res = new BigInteger(1, block);
        if (res.compareTo(key.getModulus()) >= 0) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        return res;
    }

    public byte[] fromBigInteger(BigInteger bigInt) {
        byte[] res = bigInt.toByteArray();
        // When encrypting, the result is forced to exactly getOutputBlockSize bytes: a leading
        // sign byte from toByteArray is dropped, and a short result is left-padded with zeros.
        if (forEncrytion) {
            if ((res[0] == 0) && (res.length > getOutputBlockSize())) {
                byte[] tmp = new byte[(res.length) - 1];
                System.arraycopy(res, 1, tmp, 0, tmp.length);
                return tmp;
            }
            if ((res.length < (getOutputBlockSize()))) {
                byte[] tmp = new byte[getOutputBlockSize()];
                System.arraycopy(res, 0, tmp, (tmp.length - (res.length)),
                    res.length);
                return tmp;
            }
        } else {
            // When decrypting, only a leading sign byte is removed and nothing is padded, so the
            // output length follows the value.
            if ((res[0] == 0)) {
                byte[] tmp = new byte[(res.length) - 1];
                System.arraycopy(res, 1, tmp, 0, tmp.length);
                return tmp;
            }
        }
        return res;
    }

    public int getInputBlockSize() {
        int bitsSize = key.getModulus().bitLength();
        return (forEncrytion) ? ((bitsSize + 7) / 8) - 1 : ((bitsSize + 7) / 8);
    }

    public int getOutputBlockSize() {
        int bitsSize = key.getModulus().bitLength();
        return (forEncrytion) ? ((bitsSize + 7) / 8) : ((bitsSize + 7) / 8) - 1;
    }

    public void init(boolean forEncrytion, CipherParameters params) {
        // The random source is unwrapped and discarded; only the key is kept.
        if (params instanceof ParametersWithRandom) {
            ParametersWithRandom rParam = (ParametersWithRandom) params;
            key = (RSAKeyParameters) rParam.getParameters();
        } else {
            key = (RSAKeyParameters) params;
        }
        this.forEncrytion = forEncrytion;
    }


    public BigInteger processBlock(BigInteger input) {
        // With a CRT private key the result is built from two half-size exponentiations, mP and
        // mQ, then m = mQ + q * ((mP - mQ) * qInv mod p); mod keeps h non-negative, which
        // remainder would not.
        if (key instanceof RSAPrivateCrtKeyParameters) {
            RSAPrivateCrtKeyParameters k = (RSAPrivateCrtKeyParameters) key;

            BigInteger p = k.getP();
            BigInteger q = k.getQ();
            BigInteger dP = k.getDP();
            BigInteger dQ = k.getDQ();
            BigInteger qInv = k.getQInv();
            BigInteger mP, mQ, h, m;
            mP = (input.remainder(p)).modPow(dP, p);
            mQ = (input.remainder(q)).modPow(dQ, q);
            h = mP.subtract(mQ);
            h = h.multiply(qInv);
            h = h.mod(p);
            m = h.multiply(q);
            m = m.add(mQ);
            return m;
        } else {
            return input.modPow(key.getExponent(), key.getModulus());
        }
    }
}
