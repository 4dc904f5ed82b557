/*
 * Converts between packed ARGB colors and CAM16 appearance values. fromInt linearizes each sRGB
 * channel, maps it to XYZ and then to CAM16 RGB, and scales it by the default viewing
 * environment's rgbD factors. It then compresses each channel and derives hue, lightness, chroma
 * and the UCS fields from the opponent signals. fromLightnessChromaHue skips the color pipeline
 * and only derives the extra stored fields from the values it is given. toInt walks the same steps
 * backwards from hue, chroma and lightness alone, under whatever ViewingEnvironment the caller
 * passes, and ends in XyzConverter.
 */
package color.cam16;

import android.graphics.Color;

import colorspace.XyzConverter;

/**
 * Color in the CAM16 appearance model together with its CAM16-UCS coordinates.
 */
public final class Cam16Color {
	

	/**
	 * Hue in degrees. fromInt wraps it into [0, 360), while fromLightnessChromaHue stores its
	 * argument unchanged.
	 */
	public final float hue;
	public final float chroma;
	public final float lightness;
	

	/**
	 * Holds 1.7·L / (1 + 0.007·L) of the lightness, and both factories compute it the same way.
	 * For example, L = 50 gives 85 / 1.35 ≈ 62.96 and L = 100 gives exactly 100.
	 */
	public final float brightness;


	/**
	 * M*·cos(hue), where M* = ln(1 + 0.0228·M) · 43.85965 compresses the colorfulness M = flRoot ·
	 * chroma. A gray with chroma 0 gets 0 here and in bAxis. toInt reads neither axis.
	 */
	public final float aAxis;
	public final float bAxis;

	public Cam16Color(float hue, float chroma, float lightness, float brightness, float aAxis, float bAxis) {
		this.hue = hue;
		this.chroma = chroma;
		this.lightness = lightness;
		this.brightness = brightness;
		this.aAxis = aAxis;
		this.bAxis = bAxis;
	}


	public static Cam16Color fromInt(int i) {
		ViewingEnvironment env = ViewingEnvironment.DEFAULT;
		float redLinear = ColorMath.linearized(Color.red(i));
		float greenLinear = ColorMath.linearized(Color.green(i));
		float blueLinear = ColorMath.linearized(Color.blue(i));
		float[][] srgbToXyz = ColorMath.SRGB_TO_XYZ;
		float[] xRow = srgbToXyz[0];
		float x = xRow[0] * redLinear + xRow[1] * greenLinear + xRow[2] * blueLinear;
		float[] yRow = srgbToXyz[1];
		float y = yRow[0] * redLinear + yRow[1] * greenLinear + yRow[2] * blueLinear;
		float[] zRow = srgbToXyz[2];
		float z = redLinear * zRow[0] + greenLinear * zRow[1] + blueLinear * zRow[2];
		float[][] xyzToCam16Rgb = ColorMath.XYZ_TO_CAM16RGB;
		float[] rRow = xyzToCam16Rgb[0];
		float rC = rRow[0] * x + rRow[1] * y + rRow[2] * z;
		float[] gRow = xyzToCam16Rgb[1];
		float gC = gRow[0] * x + gRow[1] * y + gRow[2] * z;
		float[] bRow = xyzToCam16Rgb[2];
		float bC = x * bRow[0] + y * bRow[1] + z * bRow[2];
		float[] rgbD = env.rgbD;
		float rD = rgbD[0] * rC;
		float gD = rgbD[1] * gC;
		float bD = rgbD[2] * bC;
		float abs = Math.abs(rD);
		float fl = env.fl;
		// Math.abs keeps pow off negative bases, which with exponent 0.42 would give NaN. The sign
		// comes back through signum below.
		float rAF = (float) Math.pow(abs * fl / 100.0, 0.42);
		float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
		float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
		// The compressed response is 400·F / (F + 27.13) with the original sign, so it is 0 for a
		// zero channel and stays below 400 in magnitude however large F grows.
		float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
		float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
		float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
		// Opponent color dimensions
		float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
		float b = (float) (rA + gA - bA * 2.0) / 9.0F;
		float greenScaled = gA * 20.0F;
		// u and p2 are the weightings 20R + 20G + 21B and 40R + 20G + B, each over 20. p2 feeds
		// lightness and u feeds the chroma denominator.
		float u = (21.0F * bA + (rA * 20.0F + greenScaled)) / 20.0F;
		float p2 = (rA * 40.0F + greenScaled + bA) / 20.0F;
		// atan2 yields -180..180 degrees, so a result of -90 is wrapped to 270 below.
		float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
		if (hue < 0.0F) {
			hue += 360.0F;
		} else if (hue >= 360.0F) {
			hue -= 360.0F;
		}
		float hueRadians = 3.1415927F * hue / 180.0F;
		float ac = p2 * env.nbb;
		float aw = env.aw;
		float surround = env.surround;
		// Lightness is 100·(ac/aw)^(z·surround). An achromatic response equal to the environment's
		// aw gives exactly 100, and zero gives 0.
		float lightness = (float) Math.pow(ac / aw, env.z * surround) * 100.0F;
		Math.sqrt(lightness / 100.0F);
		float awPlus4 = aw + 4.0F;
		// t combines the hue eccentricity (cos(h + 2) + 3.8)/4, the environment's nc and ncb, and
		// the opponent magnitude sqrt(a² + b²), all divided by u + 0.305.
		float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
				* 0.25F * 3846.1538F * env.nc * env.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
		float alpha = (float) Math.pow(1.64 - Math.pow(0.29, env.n), 0.73) * (float) Math.pow(t, 0.9);
		// Chroma is alpha scaled by sqrt(lightness/100), so an input with lightness 0 gets chroma
		// 0.
		float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
		float colorfulness = env.flRoot * chroma;
		Math.sqrt(alpha * surround / awPlus4);
		// 43.85965 is 1/0.0228, which makes M* = ln(1 + 0.0228·M) / 0.0228.
		float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
		double hueRadiansWide = hueRadians;
		float aStar = mStar * (float) Math.cos(hueRadiansWide);
		float bStar = mStar * (float) Math.sin(hueRadiansWide);
		return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
	}

	public static Cam16Color fromLightnessChromaHue(float lightness, float chroma, float hue) {
		ViewingEnvironment env = ViewingEnvironment.DEFAULT;
		float surround = env.surround;
		double lightnessRatio = lightness / 100.0;
		Math.sqrt(lightnessRatio);
		float awPlus4 = env.aw + 4.0F;
		float colorfulness = env.flRoot * chroma;
		Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * env.surround / awPlus4);
		float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
		double hueRadians = 3.1415927F * hue / 180.0F;
		float aStar = mStar * (float) Math.cos(hueRadians);
		float bStar = mStar * (float) Math.sin(hueRadians);
		return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
	}

	/**
	 * Converts this color back to ARGB under the given viewing conditions.
	 */
	public final int toInt(ViewingEnvironment env) {
		float chroma = this.chroma;
		float lightness = this.lightness;
		float alpha;
		// Zero chroma or zero lightness forces alpha to 0 rather than dividing by sqrt(0). Alpha 0
		// then gives t = 0 and a gray result.
		if (chroma != 0.0 && lightness != 0.0) {
			alpha = chroma / (float) Math.sqrt(lightness / 100.0);
		} else {
			alpha = 0.0F;
		}
		// Inverts fromInt's alpha formula by dividing out the environment factor and raising the
		// result to 1/0.9.
		float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, env.n), 0.73), 1.1111111111111112);
		double hueRadians = hue * 3.1415927F / 180.0F;
		float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
		// Inverts fromInt's lightness power, recovering ac = aw·(L/100)^(1/(surround·z)) and then
		// p2 = ac/nbb.
		float lightnessRoot = (float) Math.pow(lightness / 100.0, 1.0 / env.surround / env.z);
		float ac = env.aw * lightnessRoot;
		float p1 = eHue * 3846.1538F * env.nc * env.ncb;
		float p2 = ac / env.nbb;
		float hSin = (float) Math.sin(hueRadians);
		float hCos = (float) Math.cos(hueRadians);
		// Solves for the opponent magnitude along the hue direction. When t = 0, gamma, a and b
		// are all 0.
		float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
		float a = hCos * gamma;
		float b = gamma * hSin;
		float p2Scaled = p2 * 460.0F;
		// Rebuilds the three compressed channel responses from p2, a and b.
		float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
		float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
		float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
		// Inverts the compression: F = 27.13·|x| / (400 − |x|), floored at 0, then raised to
		// 1/0.42 and scaled by 100/fl with the original sign restored.
		float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
		float signum = Math.signum(rA);
		float flInverse = 100.0F / env.fl;
		float rC = signum * flInverse * (float) Math.pow(rCBase, 2.380952380952381);
		float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
		float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);
		float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
		float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);
		float[] rgbD = env.rgbD;
		// Dividing by rgbD undoes the adaptation scaling that fromInt applied.
		float rF = rC / rgbD[0];
		float gF = gC / rgbD[1];
		float bF = bC / rgbD[2];
		float[][] cam16RgbToXyz = ColorMath.CAM16RGB_TO_XYZ;
		float[] xRow = cam16RgbToXyz[0];
		float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
		float[] yRow = cam16RgbToXyz[1];
		float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
		float[] zRow = cam16RgbToXyz[2];
		float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];
		return XyzConverter.xyzToColor(x, y, z);
	}

}
