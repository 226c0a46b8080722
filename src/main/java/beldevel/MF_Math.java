package beldevel;

public class MF_Math {

    /**
     * With InPercent, Epsilon is a fraction of the mean's size: 100 against 104 (or -100 against
     * -104) with 0.05 gives ep 5.1, so they compare equal.
     */
    public int CompareFloat(double d1, double d2, double Epsilon, boolean InPercent) {

        boolean ch;
        double ep;
        int result;

        if (InPercent)
        {
            ep = Epsilon * Math.abs((d1 + d2) / 2);
        } else {
            ep = Epsilon;
        }

        ch = !(Math.abs(d1 - d2) > ep);
        if (ch)
        {
            result = 0;
        } else {
            if (d1 - d2 <= 0) result = -1; else result = 1;
        }

        return result;
    }

    public int CompareInt(int i1, int i2, int Epsilon, boolean InPercent) {

        boolean ch;
        int ep;
        int result;

        if (InPercent)
        {
            // For ints, Epsilon is whole percent of the mean's size: |100+104|*5/200 = 5, so 100 and
            // 104 compare equal.
            ep = (Math.abs(i1 + i2) * Epsilon) / 200;
        } else {
            ep = Epsilon;
        }

        ch = (Math.abs(i1 - i2) <= ep);
        if (ch)
        {
            result = 0;
        } else {
            if (i1 - i2 <= 0) result = -1; else result = 1;
        }

        return result;
    }



    /**
     * Clamps d1 into d2..d3, where d2 is the lower bound.
     */
    public double ConstrainFloat(double d1, double d2, double d3) {

        // Too small
        if (!(d1 >= d2)) {
            return d2;
        }

        // Not too large
        if (d1 <= d3) {

            return d1;
        }

        return d3;
    }

    public int ConstrainInt(int i1, int i2, int i3) {

        // Too small
        if (i1 < i2) {
            return i2;
        }

        // Not too large
        if (i1 <= i3) {

            return i1;
        }

        return i3;
    }


    public boolean EqualsFloat(double d1, double d2, double Epsilon, boolean InPercent) {

        double ep;

        if (InPercent)
        {
            ep = Epsilon * Math.abs((d1 + d2) / 2);
        } else {
            ep = Epsilon;
        }

        return !(Math.abs(d1 - d2) > ep);
    }

    public boolean EqualsInt(int i1, int i2, int Epsilon, boolean InPercent) {

        int ep;

        if (InPercent)
        {
            ep = (Math.abs(i1 + i2) * Epsilon) / 200;
        } else {
            ep = Epsilon;
        }

        return (Math.abs(i1- i2) <= ep);
    }



    /**
     * Linear rescale from d1..d2 onto d3..d4. d1 equal to d2 divides by zero.
     */
    public double MapFloat(double d, double d1, double d2, double d3, double d4) {
        return ((d-d1)*(d4-d3)/(d2-d1))+d3;
    }


    public int MapInt(int i, int i1, int i2, int i3, int i4) {
        // Integer division truncates after the multiply: MapInt(5,0,10,0,255) is 127. i1 equal to
        // i2 throws ArithmeticException.
        return ((i-i1)*(i4-i3)/(i2-i1))+i3;
    }



    /**
     * Decimal places are clamped to 0..10. For example, 1.2345 with 2 scales to 123.45, rounds to
     * 123, and returns 1.23.
     */
    public double RoundTo(double d1, int d2) {

        double d;
        int n;
        int c;

        n = ConstrainInt(d2, 0, 10);

        // Shift the wanted decimal places in front of the point
        if (n > 0)
        {
            for (c=1; c < n+1; c++) d1 = d1*10;
        }

        // floor(x + 0.5) rounds as Math.round does, without its long range.
        d = Math.floor(d1 + 0.5);

        if (n > 0)
        {
            for (c=1; c < n+1; c++) d = d/10;
        }


        return d;
    }

}
