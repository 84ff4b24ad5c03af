package app.transform;

/**
 * A transformation of bytes.
 */
public interface ByteTransform {

    /**
     * Transforms the given bytes.
     *
     * @param inputBytes the input byte array.
     * @param mode       the transformation mode.
     * @return the transformed byte array.
     */
    byte[] transform(byte[] inputBytes, int mode);
}
