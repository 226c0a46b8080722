/*
 * Reports JVM system properties as strings and returns an empty string for any property that is
 * not set, so callers never receive null.
 */
package beldevel;

public class MF_Info {
	public MF_Info()
	{
	}

	public String JavaVersion() {

		String s = System.getProperty("java.version");
		if (s != null) return s;
		return "";
	}

	public String Language() {

		// user.language
		String language = System.getProperty("user.language");

		if (language != null)
		{
			return language;
		}
		return "";
	}

	public String Region() {

		// user.region
		String region = System.getProperty("user.region");

		// Empty when the runtime does not define user.region.
		if (region != null)
		{
			return region;
		}
		return "";
	}

	public String SystemArchitecture() {

		String s = System.getProperty("os.arch");
		if (s != null) return s;
		return "";
	}

	public String SystemName() {

		String s = System.getProperty("os.name");
		if (s != null) return s;
		return "";
	}

	public String SystemVersion() {

		String s = System.getProperty("os.version");
		if (s != null) return s;
		return "";
	}

	public String Timezone() {

		String s = System.getProperty("user.timezone");
		if (s != null) return s;
		return "";
	}

	public String UserName() {

		String s = System.getProperty("user.name");
		if (s != null) return s;
		return "";
	}
}
