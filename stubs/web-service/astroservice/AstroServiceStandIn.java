/*
 * Stand-in for the astrology SOAP web service that WSConstants names: that service is the
 * maker's server and can't be had here. A small HTTP server on 127.0.0.1, compiled for the tests
 * only, that answers every operation of WSConstants in the shape its parser in WSResponseParser
 * reads, with the content worked out from the request's values by simple rules of its own (no
 * real astrology). It keeps the last request of each operation so that a test can read it.
 */
package astroservice;

import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AstroServiceStandIn {

	public static final String PATH = "/astroswami.asmx";

	private static final String[] SIGNS = DataUtil.zodiacSigns;
	/** Day of the month on which each month's sign begins, January to December. */
	private static final int[] SIGN_STARTS = { 20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22 };
	private static final String[] ELEMENTS = { "Fire", "Earth", "Air", "Water" };
	private static final String[] RULERS = { "Mars", "Venus", "Mercury", "Moon", "Sun",
			"Mercury", "Venus", "Pluto", "Jupiter", "Saturn", "Uranus", "Neptune" };
	private static final String[] GEMS = { "Red Coral", "Diamond", "Emerald", "Pearl", "Ruby",
			"Emerald", "Diamond", "Red Coral", "Yellow Sapphire", "Blue Sapphire",
			"Blue Sapphire", "Yellow Sapphire" };
	private static final String[] PLANETS = { "Sun", "Moon", "Mars", "Mercury", "Jupiter",
			"Venus", "Saturn", "Rahu", "Ketu" };
	/** Mean motion of each planet in degrees a day, and its place on 1 January 1970. */
	private static final double[] RATES = { 0.9856, 13.1764, 0.5240, 4.0923, 0.0831, 1.6021,
			0.0335, -0.0530, -0.0530 };
	private static final double[] EPOCH_PLACES = { 280.1, 64.9, 10.4, 263.6, 197.2, 232.4,
			197.5, 145.7, 325.7 };
	private static final String[] MOODS = { "steady progress at work",
			"a warm meeting with an old friend", "care with money", "good news from afar",
			"a calm and restful time", "a bold new start", "patience with family" };
	private static final String[] QUOTES = {
			"Love is composed of a single soul inhabiting two bodies.",
			"Where there is love there is life.",
			"To love and be loved is to feel the sun from both sides.",
			"Love recognizes no barriers." };
	private static final String[] COLOURS = { "Red", "Orange", "Yellow", "Green", "Blue",
			"Indigo", "Violet", "White", "Gold" };
	private static final String[] CARDS = { "The Fool", "The Magician", "The High Priestess",
			"The Empress", "The Emperor", "The Hierophant", "The Lovers", "The Chariot", "Strength",
			"The Hermit", "Wheel of Fortune", "Justice", "The Hanged Man", "Death", "Temperance",
			"The Devil", "The Tower", "The Star", "The Moon", "The Sun", "Judgement", "The World" };
	private static final String[] TITHIS = { "Pratipada", "Dwitiya", "Tritiya", "Chaturthi",
			"Panchami", "Shashthi", "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi",
			"Dwadashi", "Trayodashi", "Chaturdashi", "Purnima / Amavasya" };
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	private final HttpServer server;
	private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();
	/** The paths of the icons served, in order. */
	public final List<String> iconsServed = new CopyOnWriteArrayList<>();
	private final AtomicInteger cookies = new AtomicInteger();

	/** Starts serving at once; port 0 takes any free port. */
	public AstroServiceStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
				0);
		server.createContext(PATH, this::answer);
		server.createContext("/icons/", this::icon);
		server.start();
	}

	/** The service's address, as WSConstants.wsUrl takes it. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	/** The parameters of the last request of that operation by name, or null when none came. */
	public Map<String, String> lastRequest(String operation) {
		return lastRequests.get(operation);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			// The operation is the first element in soap:Body: the raw Personalized post carries
			// no SOAPAction.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getDocumentElement();
			Element operation = firstChild(firstChild(envelope));
			Map<String, String> values = new LinkedHashMap<>();
			for (Element e = firstChild(operation); e != null; e = next(e)) {
				values.put(e.getLocalName(), e.getTextContent().trim());
			}
			String name = operation.getLocalName();
			lastRequests.put(name, values);
			String host = exchange.getRequestHeaders().getFirst("Host");
			body = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
					+ result(name, values, host) + "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		send(exchange, status, "text/xml; charset=utf-8", bytes);
	}

	private String result(String operation, Map<String, String> v, String host) {
		switch (operation) {
		case "DailyPredictions": {
			int sign = Integer.parseInt(v.get("Sign")) - 1;
			StringBuilder rows = new StringBuilder();
			for (int day = -1; day <= 1; day++) {
				LocalDate date = LocalDate.now().plusDays(day);
				String mood = MOODS[(sign + date.getDayOfYear()) % MOODS.length];
				rows.append(row("ZodiacSign", SIGNS[sign], "Date", date.format(DATE),
						"Predictions", SIGNS[sign] + ": " + mood + "."));
			}
			return list(rows);
		}
		case "ZodiacAndLovePredictions": {
			int sign = Integer.parseInt(v.get("Sign")) - 1;
			StringBuilder rows = new StringBuilder();
			String[][] periods = { { "D", "Today" }, { "W", "This week" }, { "M", "This month" },
					{ "L", "In love" } };
			for (int i = 0; i < periods.length; i++) {
				rows.append(row("ZodiacSign", SIGNS[sign], "Frequency", periods[i][0],
						"Predictions", periods[i][1] + ", " + SIGNS[sign] + " can expect "
								+ MOODS[(sign * 3 + i) % MOODS.length] + "."));
			}
			return list(rows);
		}
		case "ZodiacSignFinder": {
			int sign = signOf(Integer.parseInt(v.get("date")), Integer.parseInt(v.get("Month")));
			return list(row("Content", "Zodiac Sign : " + SIGNS[sign]),
					row("Content", "Element : " + ELEMENTS[sign % 4]),
					row("Content", "Ruling Planet : " + RULERS[sign]),
					row("Content", "Gem : " + GEMS[sign]),
					row("Content", "Born on : " + v.get("date") + "/" + v.get("Month")));
		}
		case "NameHarmonizer": {
			String name = v.get("Name");
			int nameNumber = reduce(letterSum(name));
			int destiny = reduce(digitSum(v.get("Date") + v.get("Month") + v.get("Year")));
			String verdict = nameNumber == destiny
					? "The name " + name + " is in harmony with your birth date."
					: "The name " + name + " is not in harmony with your birth date:"
							+ " a name that adds up to " + destiny + " would be.";
			return list(row("Result", "Name number of " + name + " : " + nameNumber),
					row("Result", "Destiny number of " + v.get("Date") + "/" + v.get("Month") + "/"
							+ v.get("Year") + " : " + destiny))
					+ list(row("Result", verdict));
		}
		case "Panchang": {
			LocalDate date = date(v);
			// days since the new moon of 6 January 2000, over a mean lunar month
			double moonAge = ((date.toEpochDay() - 10962) % 29.530589 + 29.530589) % 29.530589;
			int tithi = (int) (moonAge / 29.530589 * 30);
			int sunrise = 360
					+ (int) (30 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 172) / 365.0));
			return list(row("Content", "Panchang for " + v.get("City") + ", " + v.get("Country")
					+ " on " + date.format(DATE)),
					row("A1", "Weekday", "A2", date.getDayOfWeek().toString()),
					row("A1", "Tithi", "A2", TITHIS[tithi % 15], "A3",
							tithi < 15 ? "Shukla Paksha" : "Krishna Paksha"),
					row("A1", "Sunrise", "A2", clock(sunrise), "A3", "Sunset", "A4",
							clock(1440 - sunrise)),
					row("A1", "Moon age&nbsp;(days)", "A2", String.format("%.1f", moonAge), "A3",
							null));
		}
		case "Personalized":
			return personalized(v);
		case "PlanetaryPosition":
			return planetaryPosition(v);
		case "SpecialRemedy": {
			int sign = signIndex(v.get("sign"));
			return list(row("Number", String.valueOf(sign + 1), "Description", "For "
					+ SIGNS[sign] + ": worship " + RULERS[sign] + " and wear " + GEMS[sign] + "."));
		}
		case "OurRecommendations": {
			StringBuilder rows = new StringBuilder();
			String[][] apps = {
					{ "AstroSwami MAX", "Lifetime and yearly predictions", "Lifestyle" },
					{ "Love Calculator", "How well do two names match?", "Entertainment" } };
			for (int i = 0; i < apps.length; i++) {
				rows.append(row("AppName", apps[i][0], "AppTitle", apps[i][1], "AppCategory",
						apps[i][2], "AppIconImagePath", "http://" + host + "/icons/" + i + ".png",
						"AppIconURL", "market://details?id=app" + i));
			}
			return list(rows);
		}
		case "Feedback":
			return list(row("Status", "Thank you, " + v.get("Email") + ": your "
					+ v.get("FeedbackType") + " was received."));
		case "FortuneCookie":
			return list(row("Quote", QUOTES[cookies.getAndIncrement() % QUOTES.length]));
		case "Fortune": {
			int number = reduce(digitSum(v.get("date")));
			return list(row("Description", "On " + v.get("date")
					+ " luck follows those who wait.", "Color", COLOURS[number - 1], "Number",
					String.valueOf(number)));
		}
		case "Tarot":
			return list(row("Name", v.get("Name"), "Card",
					CARDS[letterSum(v.get("Name")) % CARDS.length]));
		default:
			throw new IllegalArgumentException("Unknown operation: " + operation);
		}
	}

	private String personalized(Map<String, String> v) {
		String city = v.get("City");
		if (!city.matches(".*\\p{L}.*")) {
			return list(section("Personalized", "Sorry, the city " + city
					+ " is not in our database. Please check its name."));
		}
		int day = Integer.parseInt(v.get("date"));
		int month = Integer.parseInt(v.get("month"));
		int year = Integer.parseInt(v.get("year"));
		int sun = signOf(day, month);
		int moon = moonSign(v);
		int birthNumber = reduce(day);
		int destiny = reduce(digitSum(v.get("date") + v.get("month") + v.get("year")));
		// Saturn stays about two and a half years in a sign and goes round in about 29.5 years.
		int sadeSati = year + (int) (((moon - 11 + 24) % 12) * 2.46);
		String born = v.get("date") + "/" + v.get("month") + "/" + year;
		String time = v.get("hour") + ":" + v.get("min") + ":" + v.get("sec");
		StringBuilder s = new StringBuilder()
				.append(section("BasicDetails", "Born on " + born + " at " + time + " in " + city
						+ ", " + v.get("Country") + "."))
				.append(section("BasicDetails", "Sun sign " + SIGNS[sun] + ", Moon sign "
						+ SIGNS[moon] + ": a " + ELEMENTS[sun % 4].toLowerCase() + " sign "
						+ v.get("sex").toLowerCase() + " ruled by " + RULERS[sun] + "."))
				.append(section("Numerology", "Birth number : " + birthNumber))
				.append(section("Numerology", "Destiny number : " + destiny))
				.append(section("PlanetoryAnalysis", "Sun in " + SIGNS[sun] + " brings "
						+ MOODS[sun % 7] + "."))
				.append(section("PlanetoryAnalysis", "Moon in " + SIGNS[moon] + " brings "
						+ MOODS[moon % 7] + "."))
				.append(section("PeriodAnalysis", RULERS[moon] + " period from " + year + " to "
						+ (year + 7) + "."))
				.append(section("PeriodAnalysis", RULERS[sun] + " period from " + (year + 7)
						+ " to " + (year + 25) + "."))
				.append(section("SadeSetti", "First Sade Sati from " + sadeSati + " to "
						+ (sadeSati + 7) + "."))
				.append(section("SadeSetti", "Second Sade Sati from " + (sadeSati + 30) + " to "
						+ (sadeSati + 37) + "."))
				.append(section("SadeSetti", "Remedies for SadeSati"))
				.append(section("SadeSetti", "Light a lamp of sesame oil on Saturdays from "
						+ sadeSati + "."))
				.append(section("SadeSetti", "Feed the needy from " + (sadeSati + 30) + " to "
						+ (sadeSati + 37) + "."))
				.append(section("Gem", "Your gem is " + GEMS[sun] + "."))
				.append(section("Gem", "Wear it on the finger of " + RULERS[sun] + "."));
		int now = LocalDate.now().getYear();
		for (int y = now; y < now + 3; y++) {
			s.append(section("VarshPhal", "Muntha " + y + " in house " + ((y - year + sun) % 12 + 1)
					+ "."));
		}
		for (int y = now; y < now + 2; y++) {
			s.append(section("VarshPhal", "Varshphal " + y + ": " + MOODS[(y + moon) % 7] + "."));
		}
		s.append(section("Lalkitab", "Lal Kitab remedy for " + SIGNS[moon] + ": float "
				+ COLOURS[destiny - 1].toLowerCase() + " flowers in running water."));
		return list(s);
	}

	private String planetaryPosition(Map<String, String> v) {
		int hour = Integer.parseInt(v.get("hour"));
		double days = daysSinceEpoch(v);
		StringBuilder rows = new StringBuilder(row("Content", "Planetary positions for "
				+ v.get("date") + "/" + v.get("month") + "/" + v.get("year") + ", "
				+ v.get("City")));
		rows.append(tableRow("#", "Planet", "Sign", "Degree", "House", "Element", "Lord", "Motion",
				"Gem", "Strength"));
		rows.append(tableRow("", "", "", "deg°min'", "", "", "", "", "", "of 9"));
		int ascendant = (signOf(Integer.parseInt(v.get("date")), Integer.parseInt(v.get("month")))
				+ hour / 2) % 12;
		for (int p = 0; p < PLANETS.length; p++) {
			double place = place(p, days);
			int sign = (int) (place / 30);
			double degree = place % 30;
			rows.append(tableRow(String.valueOf(p + 1), PLANETS[p], SIGNS[sign],
					(int) degree + "°" + (int) (degree % 1 * 60) + "'",
					String.valueOf((sign - ascendant + 12) % 12 + 1), ELEMENTS[sign % 4],
					RULERS[sign], RATES[p] < 0 ? "Retrograde" : "Direct", GEMS[sign],
					String.valueOf(sign % 9 + 1)));
		}
		return list(rows);
	}

	private static String tableRow(String... a) {
		String[] pairs = new String[20];
		for (int i = 0; i < 10; i++) {
			pairs[2 * i] = "A" + i;
			pairs[2 * i + 1] = a[i];
		}
		return row(pairs);
	}

	/** The request's date, from its date, month and year values. */
	private static LocalDate date(Map<String, String> v) {
		return LocalDate.of(Integer.parseInt(v.get("year")), Integer.parseInt(v.get("month")),
				Integer.parseInt(v.get("date")));
	}

	private static double daysSinceEpoch(Map<String, String> v) {
		return date(v).toEpochDay() + (Integer.parseInt(v.get("hour")) * 60
				+ Integer.parseInt(v.get("min"))) / 1440.0;
	}

	/** The planet's place in degrees (0 to 360) that many days after 1 January 1970. */
	private static double place(int planet, double days) {
		return ((EPOCH_PLACES[planet] + RATES[planet] * days) % 360 + 360) % 360;
	}

	private static int moonSign(Map<String, String> v) {
		return (int) (place(1, daysSinceEpoch(v)) / 30);
	}

	/** 0 for Aries to 11 for Pisces, by the usual date ranges. */
	static int signOf(int day, int month) {
		int sign = (month + 9) % 12;
		return day < SIGN_STARTS[month - 1] ? (sign + 11) % 12 : sign;
	}

	private static int signIndex(String name) {
		for (int i = 0; i < SIGNS.length; i++) {
			if (SIGNS[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		throw new IllegalArgumentException("Unknown sign: " + name);
	}

	private static int digitSum(String digits) {
		int sum = 0;
		for (char c : digits.toCharArray()) {
			sum += Character.isDigit(c) ? c - '0' : 0;
		}
		return sum;
	}

	/** Letters counted 1 to 9 over and over (a = 1, i = 9, j = 1 ...). */
	private static int letterSum(String name) {
		int sum = 0;
		for (char c : name.toLowerCase().toCharArray()) {
			sum += c >= 'a' && c <= 'z' ? (c - 'a') % 9 + 1 : 0;
		}
		return sum;
	}

	/** Adds the digits until one is left; 0 stays 0. */
	private static int reduce(int n) {
		while (n > 9) {
			n = digitSum(String.valueOf(n));
		}
		return n;
	}

	private static String clock(int minutes) {
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	private static String section(String name, String content) {
		return "<" + name + "><Content>" + escape(content) + "</Content></" + name + ">";
	}

	/** A Table element of name/value pairs; a null value is written as an empty element. */
	private static String row(String... pairs) {
		StringBuilder sb = new StringBuilder("<Table>");
		for (int i = 0; i < pairs.length; i += 2) {
			sb.append(pairs[i + 1] == null ? "<" + pairs[i] + "/>"
					: "<" + pairs[i] + ">" + escape(pairs[i + 1]) + "</" + pairs[i] + ">");
		}
		return sb.append("</Table>").toString();
	}

	private static String list(CharSequence... rows) {
		return "<NewDataSet>" + String.join("", rows) + "</NewDataSet>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Element firstChild(Node node) {
		return element(node.getFirstChild());
	}

	private static Element next(Element element) {
		return element(element.getNextSibling());
	}

	/** The node itself if it is an element, else its first following sibling that is one. */
	private static Element element(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	/** A 16 by 16 PNG in one colour worked out from the icon's path. */
	private void icon(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		iconsServed.add(path);
		int rgb = 0x203060 + Math.abs(path.hashCode() % 0x9F9F9F);
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		try (DeflaterOutputStream zip = new DeflaterOutputStream(pixels)) {
			for (int y = 0; y < 16; y++) {
				zip.write(0);
				for (int x = 0; x < 16; x++) {
					zip.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.writeInt(data.length);
		out.write(typeBytes);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] bytes)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
