package pack;

/**
 * Maths that CLDC 1.1 lacks.
 */
final class MathUtil
{
  /**
   * Arctangent in radians, -pi/2..pi/2. Arguments above 1 in size use atan(x) = ±pi/2 - atan(1/x);
   * two halvings, atan(x) = 2 atan(x / (1 + sqrt(1 + x * x))), then bring the argument under
   * 0.2, where the series x - x^3/3 + x^5/5 - ... converges fast.
   */
  static double atan(double x)
  {
    if (x > 1.0D)
    {
      return Math.PI / 2.0D - atan(1.0D / x);
    }
    if (x < -1.0D)
    {
      return -Math.PI / 2.0D - atan(1.0D / x);
    }
    // For |x| ≤ 1 the two halvings give at most tan(pi/8), about 0.414, then tan(pi/16), about
    // 0.199. Hence the factor 4 at the end.
    double reduced = x / (1.0D + Math.sqrt(1.0D + x * x));
    reduced = reduced / (1.0D + Math.sqrt(1.0D + reduced * reduced));
    double square = reduced * reduced;
    double term = reduced;
    double sum = 0.0D;
    // Twenty terms. Near 0.2 the last term is far below double precision.
    for (int n = 1; n < 40; n += 2)
    {
      sum += term / n;
      term = -term * square;
    }
    return 4.0D * sum;
  }
}
