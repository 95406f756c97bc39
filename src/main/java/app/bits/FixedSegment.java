/*
 * Represents a fixed-width constant in a bit layout: write appends the stored value using bitCount
 * bits and ignores the input byte array.
 */
package app.bits;

import bitarray.BitArray;

public final class FixedSegment extends Segment {
  public final short value;
  public final short bitCount;

  public FixedSegment(Segment parent, int value, int bits) {
    super(parent);
    this.value = (short) value;
    this.bitCount = (short) bits;
  }

  @Override
  public final String toString() {
    // Masking keeps the low bitCount bits, and OR-ing in 1 << bitCount forces a leading 1 so the
    // binary string keeps leading zeros; e.g. value 5, bitCount 4 gives 10101, and substring(1)
    // yields <0101>.
    var str = Integer.toBinaryString(
      this.value & ((1 << this.bitCount) - 1) | 1 << this.bitCount | 1 << this.bitCount
    );

    return "<" + str.substring(1) + ">";
  }

  @Override
  public final void write(BitArray bits, byte[] value) {
    bits.appendBits(this.value, this.bitCount);
  }
}
