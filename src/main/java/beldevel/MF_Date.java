/*
 * Converts between calendar dates and signed millisecond counts from 1970-01-01 00:00, with no
 * time zone applied, and converts those counts to and from Julian Day numbers. EncodeDate and
 * EncodeDateTime step through whole years forward or back from 1970, then whole months via
 * daysInMonth, then days, and EncodeDateTime adds EncodeTime's result on top. Easter works out a
 * month and day and hands them to EncodeDate. Out-of-range fields give 0 rather than an exception.
 */
package beldevel;

public class MF_Date {

    //
    // Private Methods
    //

    /**
     * <div color='red' size='+3'>Private Method</div>
     * Used by other funtions
     */
    private static int daysInMonth(int month, boolean leapYear) {

        // Returns 0 for any month outside 1..12, which makes every Day fail the Day > daysInMonth
        // check in the encoders.
        switch(month)
        {
            case 1:
                return(31);
            case 2:
                if (leapYear) return(29); else return(28);
            case 3:
                return(31);
            case 4:
                return(30);
            case 5:
                return(31);
            case 6:
                return(30);
            case 7:
            case 8:
                return(31);
            case 9:
                return(30);
            case 10:
                return(31);
            case 11:
                return(30);
            case 12:
                return(31);
            default:
                return(0);
        }

    }



    //
    // Public Methods
    //

    public Long Easter (int year) {
        Long result = null;
        int day;
        int month;
        int a;
        int b;
        int c;
        int h;
        int i;
        int k;
        int l;

        // Gregorian Easter Sunday computation; for 2024: a=10, b=20, c=5, h=214%30=4, i=0, k=4,
        // l=4-(2521%7)=3, month=43/44+3=3, day=3+28-0=31, giving March 31.
        a = year % 19;
        b = year / 100;
        c = b / 4;
        h = (b - c - (8*b + 13) / 25 + 19*a + 15) % 30;
        i = h / 28;
        k = h - i * (1 - 29 / (h + 1) * i * ((21 - a) / 11));
        l = k - (year / 4 + year + k + 2 - b + c) % 7;
        month = (l + 40) / 44 + 3;
        day = l + 28 - month / 4 * 31;
        result = this.EncodeDate(year, month, day);

        return result;
    }

    /**
     * For 1970-03-01 there are no year steps, months 1 and 2 add (31+28)*86400000 and the day adds
     * 0, giving 5097600000; for 1969-01-01 one non-leap year is subtracted, giving -31536000000.
     */
    public Long EncodeDate(int Year, int Month, int Day) {
        boolean isvalid = true;
        boolean leapYear;
        Long result = new Long(0);
        int c;
        Long dayPart;

        // The leap status of the target year, not of each year in the loop, decides February's
        // length for both the Day check and the month sum.
        leapYear = this.IsLeapYear(Year);
        if ((Month <= 0) || (Month > 12)) isvalid = false;
        if (isvalid)
        {
            if ((Day <= 0) || (Day > this.daysInMonth(Month, leapYear))) isvalid = false;
        }

        if (isvalid)
        {
            // SET BASIC DATE VALUE
            if (Year >= 1970) {

                // ADD FOR YEARS FROM 1970
                for (c=1970; c <= Year-1; c++)
                {
                    if (IsLeapYear(c) == true) {
                        result = new Long(result +31622400000L); // Leap Year in milliseconds
                    } else {
                        result = new Long(result +31536000000L); // Non Leap Year in milliseconds
                    }
                }

            }else{

                // SUBTRACT FOR YEARS BEFORE 1970
                for (c=1969; c >= Year; c--)
                {
                    if (IsLeapYear(c) == true) {
                        result = new Long(result -31622400000L); // Leap Year in milliseconds
                    } else {
                        result = new Long(result -31536000000L); // Non Leap Year in milliseconds
                    }
                }

            }

            // ADD FOR MONTHS
            if (Month-1 >0)
            {
                for (c=1; c <= Month-1; c++)
                {
                    dayPart = new Long(this.daysInMonth(c, leapYear));          // convert to Long
                    // dayPart is a Long, so the multiply is done in long arithmetic rather than
                    // int.
                    result = new Long(result +(dayPart*86400000));
                }
            }

            // ADD FOR DAYS
            dayPart = new Long(Day-1);                                // convert to Long
            // Day 1 adds nothing, so the first of a month lands on its midnight.
            result = new Long(result +(dayPart*86400000));
        }

        return result;
    }


    /**
     * Uses the same year, month and day steps as EncodeDate plus a time-of-day range check; any
     * out-of-range field returns 0.
     */
    public Long EncodeDateTime (int Year, int Month, int Day, int Hour, int minute, int Second, int MilliSecond) {
        Long result = new Long(0);
        boolean isvalid = true;
        boolean leapYear;
        Long date;
        Long time;
        int c;
        Long dayPart;

        leapYear = IsLeapYear(Year);
        if ((Month <= 0) || (Month > 12)) isvalid = false;
        if (isvalid) if ((Day <= 0) || (Day > this.daysInMonth(Month, leapYear))) isvalid = false;
        if (isvalid)
        {
            if ((Hour < 0) || (Hour > 23)) isvalid = false;
            if (isvalid) if ((minute < 0) || (minute > 59)) isvalid = false;
            if (isvalid) if ((Second < 0) || (Second > 59)) isvalid = false;
            if (isvalid) if ((MilliSecond < 0) || (MilliSecond > 999)) isvalid = false;
        }

        if (isvalid)
        {
            // SET DATE
            // SET BASIC DATE VALUE
            if (Year >= 1970)
            {
                // ADD FOR YEARS FROM 1970
                for (c=1970; c <= Year-1; c++)
                {
                    if (this.IsLeapYear(c) == true) {
                        result = new Long(result +31622400000L); // Leap Year in milliseconds
                    } else {
                        result = new Long(result +31536000000L); // Non Leap Year in milliseconds
                    }
                }
            } else {
                // SUBTRACT FOR YEARS BEFORE 1970
                for (c=1969; c >= Year; c--)
                {
                    if (this.IsLeapYear(c) == true) {
                        result = new Long(result -31622400000L); // Leap Year in milliseconds
                    } else {
                        result = new Long(result -31536000000L); // Non Leap Year in milliseconds
                    }
                }
            }

            // ADD FOR MONTHS
            if (Month-1 > 0) {
                for (c=1; c <= Month-1; c++)
                {
                    dayPart = new Long(daysInMonth(c, leapYear));               // convert to Long
                    result = new Long(result +(dayPart*86400000));
                }
            }

            // ADD FOR DAYS

            date = new Long(Day-1);                                   // convert to Long
            // date holds midnight of the given day; result up to here held only the year and month
            // sum.
            date = new Long(result +(date*86400000));

            // SET TIME
            time = this.EncodeTime(Hour,minute,Second,MilliSecond);

            if (time != null) {
                // For 1970-01-02 12:00:00.000 this gives 86400000 + 43200000 = 129600000.
                result = new Long(date + time);
            } else {
                result = null;
            }

        }

        return result;
    }


    public Long EncodeTime (int Hour, int minute, int Second, int MilliSecond) {
        boolean isvalid = true;
        Long result = new Long(0);

        if ((Hour < 0) || (Hour > 23)) isvalid = false;
        if (isvalid) if ((minute < 0) || (minute > 59)) isvalid = false;
        if (isvalid) if ((Second < 0) || (Second > 59)) isvalid = false;
        if (isvalid) if ((MilliSecond < 0) || (MilliSecond > 999)) isvalid = false;

        if (isvalid)
        {
            // The largest value, 23:59:59.999, is 86399999, which fits in int, so the int sum is
            // boxed only at the end.
            result = new Long(((Hour*3600000) + (minute*60000) + (Second*1000) + MilliSecond));
        }

        return result;
    }


    /**
     * 2440587.5 is the Julian Day of 1970-01-01 00:00; for 2440588.0, jd=0.5, d=round(0.0)=0 days
     * and s=round(0.5*86400000)=43200000, giving noon of 1970-01-01.
     */
    public Long FromJulian (double julian) {

        double jd;
        Long d;
        Long s;

        jd = julian - 2440587.5;
        // Subtracting 0.5 before rounding makes d the whole-day part; s then carries the rest of
        // the day in milliseconds.
        d = new Long(Math.round(jd - 0.5));

        s = new Long(Math.round((jd - d) * 86400000.0));

        return  new Long(((d * 86400000) + s));
    }


    /**
     * Gregorian rule: divisible by 4 but not by 100, unless also by 400; 1900 gives false, 2000
     * and 2024 give true.
     */
    public boolean IsLeapYear(int Year) {
        boolean result = false;

        if (Year % 4 == 0)
        {
            if (Year % 100 != 0)
            {
                result = true;
            } else {
                if (Year % 400 == 0) result = true; else result = false;
            }

        } else {
            result = false;
        }

        return result;
    }


    /**
     * Splits the value into whole days and a remainder, then keeps only whole seconds of the
     * remainder, so milliseconds are dropped: 43200999 gives 0 days and 43200 seconds, so
     * 2440587.5 + 0.5 = 2440588.0. A null argument returns 0.0.
     */
    public double ToJulian (Long datetime) {

        Long dte;
        Long tme;
        Long s;
        Double d = null;

        if (datetime != null) {
            // Long division truncates toward zero, so for negative values both dte and tme are
            // negative and their sum still lands on the same instant: -43200000 gives 2440587.5 -
            // 0.5 = 2440587.0.
            dte = new Long((datetime / 86400000));
        } else {
            dte = null;
        }
        if (datetime != null) {
            tme = new Long((datetime % 86400000));
        } else {
            tme = null;
        }
        if (tme != null) {
            s = new Long((tme / 1000));
        } else {
            s = null;
        }

        if (dte != null) {
            if (s != null) {
                d = new Double(dte + 2440587.5 + (s / 86400.0));
            }
        }
        if (d != null) {return d.doubleValue();} else { return 0.0;}
    }
}
