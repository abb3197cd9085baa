// Backend stand-in (stubs/server) for the app's servers, which can't be had: its master data and the rules by
// which it decides what the real backend would ask a third party (SMS, NSDL, credit bureau, bank, UIDAI, CKYC,
// face match, e-mandate, e-sign, payment gateway). Every decision is computed from the inputs by these rules:
//
//  R1  OTP (SMS/e-mail gateway): 6 digits from SecureRandom (100000-999999, no leading zero since the app sends
//      it as a number), printed to stdout and kept for BackendServer.lastOtp; valid 10 minutes, replaced by the
//      next one for the same target; 3 wrong tries void it.
//  R2  PAN (NSDL): valid when it reads AAAPA9999A (4th letter P = individual). Three failures reject.
//  R3  Credit bureau: score = 550 + (the PAN's four digits mod 350), 550..899. On submission an application
//      is rejected below 650, or when the income supports no loan even at the 55% FOIR of R4.
//      Rate of interest: 14% from 750, 16% from 700, else 18%.
//  R4  Offer: EMI room = declared monthly net income x FOIR (40% on bureau data, 55% once a bank statement
//      is verified); per tenure, the largest amount with that EMI, within the product limits, in steps.
//  R5  Bank account (penny drop): valid when the IFSC is a branch in the master data and the account number
//      has 9-18 digits; the name on the account is the applicant's name. Three failures go to a manual
//      decision, which approves when the last IFSC tried is in the master data. The IFSC search answers a lookup
//      naming no state with each state once, one naming no city with each city once, else the branches.
//  R6  Bank statement: shared through the stand-in net-banking page (the user approves there), or uploaded
//      as at least one PDF (a file starting with %PDF); average salary = declared income, average balance =
//      30% of it. An upload without PDF is refused (400, "Please upload your bank statements as PDF files") and
//      asks for a retry (Document-Retry on the poll), three times, then fails.
//  R7  Aadhaar (UIDAI offline KYC / e-Aadhaar page): verified once the app sends the offline KYC data, or
//      the user consents on the stand-in e-Aadhaar page. Driving licence: 2 letters + 13 digits;
//      voter id: 3 letters + 7 digits. An Aadhaar record (e-Aadhaar, offline, eKYC) holds a photo: the applicant's
//      facematch is the address of a portrait this server draws (stub/photo/{appId}/{kyc}.png).
//  R8  Face match: passes at match-score >= 70 in the raw answer the app sends; two retries, then reject
//      (on the CKYC route a mismatch moves the applicant to offline KYC instead). A liveness result keeps the
//      capture's address the app sends (raw_response's imageUri) as the applicant's liveness image.
//  R9  CKYC registry: holds a record for a PAN once a KYC for that PAN has completed on this server; a record holds
//      a photo as R7's does, the applicant's facematch once a search finds the record (the face check's reference,
//      before the download).
//  R10 E-mandate: allowed when the salary bank supports eNACH (master data); registered when the user
//      authorises it on the stand-in bank page. Without eNACH the loan goes on to e-sign without one.
//  R11 E-sign: the OTP (R1) goes to the applicant's mobile; the document is signed with the token the OTP
//      check returns.
//  R12 Payment gateway: a payment succeeds when its order was initiated here and its amount is > 0 and not
//      more than the outstanding amount, unless the app reports it failed (STATUS TXN_FAILURE).
//  R13 Serviceability: a pincode is serviceable when its city is marked serviceable in the master data; an
//      application whose address is not serviceable is rejected.
//  R14 Employer tie-up: a user is an employee when the e-mail domain is that of a company in the master data;
//      allowed to log in when that company has a tie-up.
//  R15 Insurance: offered until the user opts in or out; sum assured = sanctioned amount; premium = 0.4% of it per
//      year of tenure; GST 18%.
//  R16 Disbursal: the bank transfer completes DISBURSAL_SECONDS after the loan is confirmed (by the app's confirm, or
//      by the confirmation poll answering success once the agreement is signed).
//  R17 Device binding: a user's device is the one registered or last verified with OTP; logging in from
//      another device asks for the e-mail OTP as well, when the user has an e-mail.
//  R18 Face match pair (HyperVerge verifyPair): a match (score 100) when the selfie and id images are both
//      present and readable as images (PNG, JPEG, ...); no match (score 0) when one is unreadable; 400 when one is missing.
//  R19 Digio e-sign: Digio signs a generated document by its id (its SDK asks the signer for the OTP itself).
//      App-init names the e-sign vendor the system property backend.esign gives (garremex unless set; digio for
//      Digio's route).
//  R20 App version: app-init answers 426 (force update) to an app whose version name (appDetails' app_version)
//      starts with "0.": the released app is 1.0 and up. App-init names an AppsFlyer key (a plain value of this
//      stand-in), so the app starts its AppsFlyer SDK and stores the AppsFlyer id and store its events carry.
//  Pages: the third parties' web pages (net banking, e-mandate bank page, e-Aadhaar, Aadhaar eKYC) are served
//      here as one page each with Approve / Decline links to the callback URL the app's WebView watches; the
//      e-Aadhaar partner (Torvolin) shows a sign-in page before it.
package simplycash.backend;

import static simplycash.backend.J.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Rules {
    private Rules() {}

    static final String PRODUCT_ID = "1", PRODUCT_CODE = "SMPLCSH", OTHER_ID = "999";
    static final double MIN_AMOUNT = 10000, MAX_AMOUNT = 500000, STEP = 5000, FEE_RATE = 2.0, GST = 18.0;
    static final int MIN_TENURE = 6, MAX_TENURE = 60, TENURE_STEP = 6, EMI_DUE_DAY = 5;
    static final int DISBURSAL_SECONDS = 30, FACE_CUTOFF = 70, TRIES = 3;

    // Master data: {id, name, code, stateId, serviceable}, {pincode, cityId}, banks, companies, lists.
    static final String[][] STATES = {{"1", "Maharashtra", "MH"}, {"2", "Karnataka", "KA"}, {"3", "Delhi", "DL"},
        {"4", "Tamil Nadu", "TN"}, {"5", "Uttar Pradesh", "UP"}};
    static final String[][] CITIES = {{"11", "Mumbai", "MUM", "1", "1"}, {"12", "Pune", "PUN", "1", "1"},
        {"13", "Nagpur", "NAG", "1", "0"}, {"21", "Bengaluru", "BLR", "2", "1"}, {"22", "Mysuru", "MYS", "2", "0"},
        {"31", "New Delhi", "NDL", "3", "1"}, {"41", "Chennai", "CHN", "4", "1"}, {"51", "Lucknow", "LKO", "5", "0"}};
    static final String[][] PINCODES = {{"400001", "11"}, {"400050", "11"}, {"411001", "12"}, {"440001", "13"},
        {"560001", "21"}, {"570001", "22"}, {"110001", "31"}, {"600001", "41"}, {"226001", "51"}};
    /** id, name, IFSC prefix, net banking, statement upload, eNACH, popular, service provider. */
    static final String[][] BANKS = {{"1", "HDFC Bank", "HDFC", "1", "1", "1", "1", "PS"},
        {"2", "ICICI Bank", "ICIC", "1", "1", "1", "1", "PS"}, {"3", "State Bank of India", "SBIN", "1", "1", "1", "1", "PS"},
        {"4", "Axis Bank", "UTIB", "1", "1", "1", "0", "PS"}, {"5", "Kotak Mahindra Bank", "KKBK", "1", "1", "0", "0", "PS"},
        {"6", "Punjab National Bank", "PUNB", "0", "1", "0", "0", "PS"}};
    /** id, name, e-mail domain, tie-up. */
    static final String[][] COMPANIES = {{"101", "Acme Industries Ltd", "acme.example", "1"},
        {"102", "Globex Corporation", "globex.example", "0"}, {"103", "Initech Software Pvt Ltd", "initech.example", "0"},
        {"104", "Umbrella Healthcare Ltd", "umbrella.example", "0"}, {"105", "Stark Engineering Works", "stark.example", "0"},
        {OTHER_ID, "Other", "", "0"}};
    static final String[][] LISTS = {{"gender", "Male", "Female", "Transgender"},
        {"maritalStatus", "Single", "Married", "Divorced", "Widowed"},
        {"relationshipType", "Father", "Mother", "Spouse", "Brother", "Sister", "Son", "Daughter"},
        {"education", "Under Graduate", "Graduate", "Post Graduate", "Doctorate"},
        // OtherDetailsActivity lists occupationType as the employment type (id 5, "SALARIED", is its office case) and
        // employmentType as the profession.
        {"occupationType", "SELF EMPLOYED PROFESSIONAL", "SELF EMPLOYED BUSINESS", "RETIRED", "HOMEMAKER", "SALARIED"},
        {"employmentType", "Private Sector", "Public Sector", "Government"},
        {"profession", "Engineer", "Teacher", "Doctor", "Accountant", "Sales", "Other"},
        {"language", "English", "Hindi", "Marathi", "Kannada", "Tamil"},
        {"purposeOfLoan", "Medical", "Education", "Travel", "Home Renovation", "Wedding", "Other"},
        {"office", "Head Office", "Branch Office", "Work From Home"},
        {"addressType", "Communication", "Permanent", "Office"}};

    static JsonObject loanConfig() {
        return o("minLoanAmount", MIN_AMOUNT, "maxLoanAmount", MAX_AMOUNT, "defaultTenureMonths", 24,
            "loanAmountStepSize", STEP, "tenureStepSize", TENURE_STEP, "defaultLoanAmount", 100000.0,
            "maxTenureMonths", MAX_TENURE, "minTenureMonths", MIN_TENURE, "maxTenureDisplayMonths", String.valueOf(MAX_TENURE),
            "roi", 16.0, "emiDueDay", EMI_DUE_DAY, "processingFeeValue", FEE_RATE, "processingFeeType", "Rate",
            "masterDataOtherId", OTHER_ID,
            "EKYCTNC1", "I agree to share my Aadhaar details for KYC with the lender.",
            "EKYCTNC2", "I agree that my Aadhaar number is used only to verify my identity.",
            "EKYCTNC3", "I agree to receive the KYC result on my registered mobile number.");
    }

    // R1
    static String newOtp(java.security.SecureRandom random) {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** The last 10 digits of a mobile number given in any form, or "" when it has fewer. */
    static String mobile(String raw) {
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        return d.length() < 10 ? "" : d.substring(d.length() - 10);
    }

    static boolean validMobile(String m) {
        return m.matches("[6-9][0-9]{9}");
    }

    // R2
    static boolean validPan(String pan) {
        return pan != null && pan.toUpperCase(Locale.ROOT).matches("[A-Z]{3}P[A-Z][0-9]{4}[A-Z]");
    }

    // R3
    static int bureauScore(String pan) {
        if (!validPan(pan)) return 0;
        return 550 + Integer.parseInt(pan.substring(5, 9)) % 350;
    }

    static double roiFor(int score) {
        return score >= 750 ? 14.0 : score >= 700 ? 16.0 : 18.0;
    }

    static double emi(double principal, double roi, int tenure) {
        double r = roi / 1200.0;
        return Math.ceil(principal * r / (1 - Math.pow(1 + r, -tenure)));
    }

    // R4: the largest amount for this tenure.
    static double eligible(double income, boolean bankVerified, double roi, int tenure) {
        double room = income * (bankVerified ? 0.55 : 0.40), r = roi / 1200.0;
        double pv = room * (1 - Math.pow(1 + r, -tenure)) / r;
        double amount = Math.floor(Math.min(MAX_AMOUNT, pv) / STEP) * STEP;
        return amount < MIN_AMOUNT ? 0 : amount;
    }

    /** The app reads an offer's roi as a monthly rate (OffersAdapter "% per month", OfferListActivity sends roi x 12). */
    static JsonObject offer(int offerId, double amount, double requested, double roi, int tenure) {
        double fee = J.round2(amount * FEE_RATE / 100.0);
        return o("emi", emi(amount, roi, tenure), "offerId", offerId, "offeredLoanAmount", amount,
            "procFeeAmountWithoutGst", fee, "procFeeAmount", J.round2(fee * (1 + GST / 100.0)), "procFeeValue", FEE_RATE,
            "requestedLoanAmount", requested, "roi", J.round2(roi / 12.0), "tenure", tenure);
    }

    // R5
    static JsonObject branch(String ifsc) {
        for (JsonObject b : branches(null, null, null)) if (J.s(b, "ifsc").equalsIgnoreCase(ifsc)) return b;
        return null;
    }

    static boolean validAccount(String number) {
        return number != null && number.matches("[0-9]{9,18}");
    }

    // R7
    static boolean validDrivingLicence(String dl) {
        return dl != null && dl.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT).matches("[A-Z]{2}[0-9]{13}");
    }

    static boolean validVoterId(String id) {
        return id != null && id.trim().toUpperCase(Locale.ROOT).matches("[A-Z]{3}[0-9]{7}");
    }

    // R14
    static String[] employer(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 0) return null;
        String domain = email.substring(at + 1).toLowerCase(Locale.ROOT);
        for (String[] c : COMPANIES) if (!c[2].isEmpty() && c[2].equals(domain)) return c;
        return null;
    }

    // Master data lookups.
    static String[] city(String id) {
        for (String[] c : CITIES) if (c[0].equals(id)) return c;
        return null;
    }

    static String[] state(String id) {
        for (String[] s : STATES) if (s[0].equals(id)) return s;
        return null;
    }

    static String[] cityOfPincode(String pincode) {
        for (String[] p : PINCODES) if (p[0].equals(pincode)) return city(p[1]);
        return null;
    }

    static String[] bankOfIfsc(String ifsc) {
        for (String[] b : BANKS) if (ifsc != null && ifsc.toUpperCase(Locale.ROOT).startsWith(b[2])) return b;
        return null;
    }

    /** One branch of every bank in every city; IFSC = bank prefix + 0 + bank id and city id. */
    static List<JsonObject> branches(String bank, String stateName, String cityName) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] b : BANKS) {
            for (String[] c : CITIES) {
                String st = state(c[3])[1];
                if (bank != null && !bank.isEmpty() && !b[1].equalsIgnoreCase(bank)) continue;
                if (stateName != null && !stateName.isEmpty() && !st.equalsIgnoreCase(stateName)) continue;
                if (cityName != null && !cityName.isEmpty() && !c[1].equalsIgnoreCase(cityName)) continue;
                out.add(o("bank", b[1], "address", "1, Main Road, " + c[1], "city", c[1], "state", st,
                    "ifsc", b[2] + "0" + String.format("%03d%03d", Integer.parseInt(b[0]), Integer.parseInt(c[0])),
                    "branch", c[1] + " Main"));
            }
        }
        return out;
    }

    /**
     * serviceProviderDetails is read by the app as a JSON array of providers (NewBankSelectionActivity.onItemSelected);
     * the app shows, searches and names a bank by its "id" (BankListAdapter, IfscActivity), so "id" is the bank's name.
     */
    static JsonObject bankItem(String[] b) {
        JsonArray modes = new JsonArray();
        if (b[3].equals("1")) modes.add("netbanking");
        if (b[4].equals("1")) modes.add("uploadstatement");
        return o("id", b[1], "name", b[1], "code", b[2], "sequence", b[0], "ifsc", b[2] + "0000000",
            "url", "https://api.example/api/rest/stub/logo/" + b[2] + ".png", "tatMessage", "Verification takes about 2 minutes",
            "isStatementUpload", b[4], "isNetBanking", b[3], "isPopular", b[6], "institutionId", b[0],
            "serviceProviderDetails", J.a(o("service_provider", b[7], "isPopular", b[6], "mode_supported", modes)).toString());
    }

    /** The items of one master ("masterId" any case), filtered as the app asks (stateId, enach). */
    static JsonArray master(String masterId, JsonObject filter) {
        JsonArray out = new JsonArray();
        String id = masterId.toLowerCase(Locale.ROOT);
        String stateFilter = J.arr(filter, "stateId").size() > 0 ? J.arr(filter, "stateId").get(0).getAsString() : "";
        boolean enachOnly = J.arr(filter, "enach").size() > 0 && "1".equals(J.arr(filter, "enach").get(0).getAsString());
        switch (id) {
            case "state":
                for (String[] s : STATES) out.add(o("id", s[0], "name", s[1], "code", s[2], "sequence", s[0]));
                return out;
            case "citytaluka":
                for (String[] c : CITIES) {
                    if (stateFilter.isEmpty() || stateFilter.equals(c[3])) out.add(o("id", c[0], "name", c[1], "code", c[2], "sequence", c[0]));
                }
                return out;
            case "karzabank":
                for (String[] b : BANKS) if (!enachOnly || b[5].equals("1")) out.add(bankItem(b));
                return out;
            case "company":
                for (String[] c : COMPANIES) out.add(o("id", c[0], "name", c[1], "code", c[0], "sequence", c[0]));
                return out;
            default:
                for (String[] l : LISTS) {
                    if (!l[0].equalsIgnoreCase(id)) continue;
                    for (int k = 1; k < l.length; k++) {
                        String code = String.format("%02d", k);
                        String itemId = l[k].equals("Other") ? OTHER_ID : String.valueOf(k);
                        out.add(o("id", itemId, "name", l[k], "code", code, "sequence", String.valueOf(k)));
                    }
                }
                return out;
        }
    }

    /** R18: the bytes decode as an image. */
    static boolean readableImage(byte[] image) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image)) != null;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
