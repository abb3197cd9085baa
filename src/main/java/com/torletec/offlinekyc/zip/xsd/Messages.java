package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.httputils.ClientConnector;
import com.torletec.offlinekyc.httputils.HttpConnector;
import com.torletec.offlinekyc.utilities.Base64;
import com.torletec.offlinekyc.utilities.LogUtils;
import com.torletec.offlinekyc.xsd.ECSException;
import com.torletec.offlinekyc.xsd.FaceAuthRequest;
import com.torletec.offlinekyc.xsd.FaceAuthResponse;
import com.torletec.offlinekyc.xsd.HTTPRequest;
import com.torletec.offlinekyc.xsd.HTTPResponse;
import com.torletec.offlinekyc.xsd.OtpAuthGenerateRequest;
import com.torletec.offlinekyc.xsd.OtpAuthGenerateResponse;
import com.torletec.offlinekyc.xsd.OtpAuthValidateRequest;
import com.torletec.offlinekyc.xsd.OtpAuthValidateResponse;
import com.torletec.offlinekyc.xsd.XMLUtilities;

import java.util.HashMap;

public class Messages {

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Unpacks the encoded string table; each entry is decoded on demand by decodeString
	static {
		String[] stringBuffer = new String[53];
		String iterator = "";
		int length = 530;
		int index = -1;
		char temp = '\u0005';
		int position = 0;
		outer: while (true) {
			int start = index + 1;
			String chars = iterator.substring(start, start + temp);
			int offset = -1;
			while (true) {
				char[] array = chars.toCharArray();
				int count = array.length;
				int n = 0;
				boolean goto_b = false;
				if (count <= 1) {
					goto_b = true;
				}
				while (true) {
					if (goto_b) {
						int iterator2 = n;
						while (true) {
							int idx = iterator2 % 7;
							int shift = 9;
							switch (idx) {
							case 0:
								shift = 88;
								break;
							case 1:
								shift = 120;
								break;
							case 2:
								shift = 44;
								break;
							case 3:
								shift = 86;
								break;
							case 4:
								shift = 28;
								break;
							case 5:
								shift = 108;
								break;
							}
							array[n] = (char) ((int) array[n] ^ shift);
							iterator2++;
							if (count != 0)
								break;
							n = count;
						}
						n = iterator2;
						goto_b = false;
						continue;
					}
					if (count <= n) {
						String copyval = new String(array).intern();
						int position2;
						if (offset != 0) {
							stringBuffer[position++] = copyval;
							index = start + temp;
							if (index < length) {
								temp = iterator.charAt(index);
								continue outer;
							}
							iterator = "";
							length = 9;
							position2 = -1;
							temp = '\u0005';
						} else {
							stringBuffer[position++] = copyval;
							position2 = start + temp;
							if (position2 >= length) {
								encodedStrings = stringBuffer;
								decodedStrings = new String[53];
								break outer;
							}
							temp = iterator.charAt(position2);
						}
						start = position2 + 1;
						chars = iterator.substring(start, start + temp);
						offset = 0;
						break;
					}
					goto_b = true;
				}
			}
		}
	}

	public static GetOKYCUrlResponse GetOkycUrl(String s2sUrl, String token) {

		GetOKYCUrlResponse response = null;
		try {
			GetOKYCUrlRequest requestData = new GetOKYCUrlRequest();
			requestData.setToken(token);
			String requestDataXml;
			try {
				requestDataXml = XMLUtilities.getXML(requestData);
				// the log message is assembled but never written
				decodeString(-14327, 24098);
				new StringBuilder().append(decodeString(-14291, 6930)).append(requestDataXml);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
			}

			String res = HttpConnector.getInstance().postData(s2sUrl, requestDataXml);
			// the log message is assembled but never written
			decodeString(-14318, -32267);
			new StringBuilder().append(decodeString(-14315, 14202)).append(res);
			try {
				response = (GetOKYCUrlResponse) XMLUtilities.parseXML(GetOKYCUrlResponse.class, res);
			} catch (Exception ex) {
				ex.printStackTrace();
				LogUtils.LogException(decodeString(-14308, 26423) + res, ex);
				throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
			}

		} catch (ECSException ex) {
			response = new GetOKYCUrlResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
			response = new GetOKYCUrlResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	private static String decodeString(int id, int seed) {
		int index = (id ^ 0xffffc839) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int base;
			switch (chars[0] & 0xff) {
			case 0: base = 40; break;
			case 1: base = 125; break;
			case 2: base = 19; break;
			case 3: base = 89; break;
			case 4: base = 134; break;
			case 5: base = 208; break;
			case 6: base = 155; break;
			case 7: base = 145; break;
			case 8: base = 253; break;
			case 9: base = 119; break;
			case 10: base = 205; break;
			case 11: base = 254; break;
			case 12: base = 238; break;
			case 13: base = 192; break;
			case 14: base = 106; break;
			case 15: base = 248; break;
			case 16: base = 13; break;
			case 17: base = 23; break;
			case 18: base = 16; break;
			case 19: base = 148; break;
			case 20: base = 45; break;
			case 21: base = 85; break;
			case 22: base = 91; break;
			case 23: base = 146; break;
			case 24: base = 70; break;
			case 25: base = 215; break;
			case 26: base = 97; break;
			case 27: base = 61; break;
			case 28: base = 185; break;
			case 29: base = 130; break;
			case 30: base = 172; break;
			case 31: base = 30; break;
			case 32: base = 135; break;
			case 33: base = 180; break;
			case 34: base = 163; break;
			case 35: base = 129; break;
			case 36: base = 122; break;
			case 37: base = 121; break;
			case 38: base = 14; break;
			case 39: base = 150; break;
			case 40: base = 79; break;
			case 41: base = 234; break;
			case 42: base = 2; break;
			case 43: base = 69; break;
			case 44: base = 204; break;
			case 45: base = 170; break;
			case 46: base = 227; break;
			case 47: base = 68; break;
			case 48: base = 228; break;
			case 49: base = 235; break;
			case 50: base = 50; break;
			case 51: base = 51; break;
			case 52: base = 52; break;
			case 53: base = 111; break;
			case 54: base = 43; break;
			case 55: base = 224; break;
			case 56: base = 246; break;
			case 57: base = 39; break;
			case 58: base = 167; break;
			case 59: base = 202; break;
			case 60: base = 29; break;
			case 61: base = 71; break;
			case 62: base = 54; break;
			case 63: base = 117; break;
			case 64: base = 93; break;
			case 65: base = 245; break;
			case 66: base = 161; break;
			case 67: base = 250; break;
			case 68: base = 251; break;
			case 69: base = 226; break;
			case 70: base = 103; break;
			case 71: base = 177; break;
			case 72: base = 181; break;
			case 73: base = 244; break;
			case 74: base = 0; break;
			case 75: base = 136; break;
			case 76: base = 187; break;
			case 77: base = 10; break;
			case 78: base = 255; break;
			case 79: base = 66; break;
			case 80: base = 243; break;
			case 81: base = 232; break;
			case 82: base = 239; break;
			case 83: base = 203; break;
			case 84: base = 210; break;
			case 85: base = 88; break;
			case 86: base = 41; break;
			case 87: base = 237; break;
			case 88: base = 123; break;
			case 89: base = 156; break;
			case 90: base = 115; break;
			case 91: base = 78; break;
			case 92: base = 173; break;
			case 93: base = 207; break;
			case 94: base = 59; break;
			case 95: base = 153; break;
			case 96: base = 5; break;
			case 97: base = 74; break;
			case 98: base = 131; break;
			case 99: base = 225; break;
			case 100: base = 44; break;
			case 101: base = 241; break;
			case 102: base = 75; break;
			case 103: base = 126; break;
			case 104: base = 120; break;
			case 105: base = 7; break;
			case 106: base = 166; break;
			case 107: base = 100; break;
			case 108: base = 216; break;
			case 109: base = 229; break;
			case 110: base = 162; break;
			case 111: base = 55; break;
			case 112: base = 95; break;
			case 113: base = 169; break;
			case 114: base = 38; break;
			case 115: base = 24; break;
			case 116: base = 193; break;
			case 117: base = 53; break;
			case 118: base = 178; break;
			case 119: base = 240; break;
			case 120: base = 219; break;
			case 121: base = 11; break;
			case 122: base = 108; break;
			case 123: base = 109; break;
			case 124: base = 236; break;
			case 125: base = 194; break;
			case 126: base = 201; break;
			case 127: base = 25; break;
			case 128: base = 73; break;
			case 129: base = 47; break;
			case 130: base = 3; break;
			case 131: base = 151; break;
			case 132: base = 31; break;
			case 133: base = 63; break;
			case 134: base = 124; break;
			case 135: base = 48; break;
			case 136: base = 107; break;
			case 137: base = 222; break;
			case 138: base = 196; break;
			case 139: base = 105; break;
			case 140: base = 168; break;
			case 141: base = 186; break;
			case 142: base = 15; break;
			case 143: base = 76; break;
			case 144: base = 94; break;
			case 145: base = 6; break;
			case 146: base = 160; break;
			case 147: base = 104; break;
			case 148: base = 92; break;
			case 149: base = 36; break;
			case 150: base = 27; break;
			case 151: base = 57; break;
			case 152: base = 82; break;
			case 153: base = 223; break;
			case 154: base = 247; break;
			case 155: base = 140; break;
			case 156: base = 211; break;
			case 157: base = 12; break;
			case 158: base = 221; break;
			case 159: base = 158; break;
			case 160: base = 147; break;
			case 161: base = 81; break;
			case 162: base = 199; break;
			case 163: base = 77; break;
			case 164: base = 175; break;
			case 165: base = 37; break;
			case 166: base = 21; break;
			case 167: base = 249; break;
			case 168: base = 141; break;
			case 169: base = 62; break;
			case 170: base = 56; break;
			case 171: base = 26; break;
			case 172: base = 197; break;
			case 173: base = 206; break;
			case 174: base = 80; break;
			case 175: base = 4; break;
			case 176: base = 171; break;
			case 177: base = 58; break;
			case 178: base = 142; break;
			case 179: base = 164; break;
			case 180: base = 154; break;
			case 181: base = 137; break;
			case 182: base = 231; break;
			case 183: base = 46; break;
			case 184: base = 22; break;
			case 185: base = 87; break;
			case 186: base = 34; break;
			case 187: base = 98; break;
			case 188: base = 242; break;
			case 189: base = 28; break;
			case 190: base = 118; break;
			case 191: base = 83; break;
			case 192: base = 139; break;
			case 193: base = 159; break;
			case 194: base = 8; break;
			case 195: base = 144; break;
			case 196: base = 191; break;
			case 197: base = 233; break;
			case 198: base = 110; break;
			case 199: base = 99; break;
			case 200: base = 86; break;
			case 201: base = 116; break;
			case 202: base = 127; break;
			case 203: base = 132; break;
			case 204: base = 190; break;
			case 205: base = 152; break;
			case 206: base = 174; break;
			case 207: base = 209; break;
			case 208: base = 149; break;
			case 209: base = 49; break;
			case 210: base = 252; break;
			case 211: base = 189; break;
			case 212: base = 102; break;
			case 213: base = 188; break;
			case 214: base = 101; break;
			case 215: base = 143; break;
			case 216: base = 96; break;
			case 217: base = 9; break;
			case 218: base = 35; break;
			case 219: base = 114; break;
			case 220: base = 64; break;
			case 221: base = 128; break;
			case 222: base = 17; break;
			case 223: base = 20; break;
			case 224: base = 195; break;
			case 225: base = 72; break;
			case 226: base = 213; break;
			case 227: base = 183; break;
			case 228: base = 165; break;
			case 229: base = 90; break;
			case 230: base = 33; break;
			case 231: base = 212; break;
			case 232: base = 230; break;
			case 233: base = 214; break;
			case 234: base = 112; break;
			case 235: base = 1; break;
			case 236: base = 133; break;
			case 237: base = 220; break;
			case 238: base = 138; break;
			case 239: base = 65; break;
			case 240: base = 176; break;
			case 241: base = 84; break;
			case 242: base = 67; break;
			case 243: base = 42; break;
			case 244: base = 113; break;
			case 245: base = 200; break;
			case 246: base = 157; break;
			case 247: base = 217; break;
			case 248: base = 60; break;
			case 249: base = 182; break;
			case 250: base = 32; break;
			case 251: base = 18; break;
			case 252: base = 198; break;
			case 253: base = 218; break;
			case 254: base = 184; break;
			default: base = 179; break;
			}
			int evenKey = (seed & 0xff) - base;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - base;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				if (i % 2 == 0) {
					chars[i] = (char) (c ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (c ^ oddKey);
					oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[i]) & 0xff;
				}
			}
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	public static ZipKycv2ExtractResponse extractKycData(String s2sUrl, String token, String requestId,
			String photoUrl, byte[] zipData, String zipPassword, boolean displayQrCode) {
		ZipKycv2ExtractResponse response = null;

		try {
			ZipKycv2ExtractRequest request = new ZipKycv2ExtractRequest();
			request.setToken(token);
			request.setRequestId(requestId);
			request.setS2sUrl(photoUrl);
			request.setZipData(Base64.encode(zipData));
			request.setZipPassword(zipPassword);
			request.setCustomPdfFlag(displayQrCode);

			String requestXml = null;
			try {
				requestXml = XMLUtilities.getXML(request);
			} catch (Exception ignore) {
				throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
			}
			String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
			try {
				response = (ZipKycv2ExtractResponse) XMLUtilities.parseXML(ZipKycv2ExtractResponse.class,
						responseXml);
			} catch (Exception ex) {
				LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
				throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
			}
		} catch (ECSException ex) {
			response = new ZipKycv2ExtractResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipKycv2ExtractResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}
		return response;
	}

	public static OtpAuthGenerateResponse generateOtpAuth(String s2sUrl, String token, String requestId, String photoUrl,
			String mobileNo, String textTemplate, int validTime) {
		OtpAuthGenerateResponse response = null;

		try {
			OtpAuthGenerateRequest request = new OtpAuthGenerateRequest();
			request.setToken(token);
			request.setRequestId(requestId);
			request.setS2sUrl(photoUrl);
			request.setMobileNumber(mobileNo);
			request.setTextTemplate(textTemplate);
			request.setMaxAttempts(validTime);

			String requestXml = null;
			try {
				requestXml = XMLUtilities.getXML(request);
			} catch (Exception ignore) {
				throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
			}
			String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
			try {
				response = (OtpAuthGenerateResponse) XMLUtilities.parseXML(OtpAuthGenerateResponse.class,
						responseXml);
			} catch (Exception ex) {
				LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
				throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
			}
		} catch (ECSException ex) {
			response = new OtpAuthGenerateResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new OtpAuthGenerateResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}
		return response;
	}

	public static ZipCCOtpResponse generateZipOtp(String s2sUrl, String token, String requestId, String host,
			String localAddress, String orderId) {
		ZipCCOtpResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error or the final step
				ZipCCOtpRequest request = new ZipCCOtpRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCOtpResponse) XMLUtilities.parseXML(ZipCCOtpResponse.class, responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
					throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
				}

				if (response.isErr()) {
					break;
				}

				if (response.getStep().equals(decodeString(-14282, -4906))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					HashMap<String, String> customParams = new HashMap<String, String>();
					customParams.put(decodeString(-14296, -6623), localAddress);
					customParams.put(decodeString(-14285, 25644), orderId);

					if (httpReq.getMethod().equals(decodeString(-14323, -26641))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								customParams, httpReq
										.isIgnoreContentType());
					}
				}
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCOtpResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCOtpResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	public static ZipCCCaptchaResponse getZipCaptcha(String s2sUrl, String token, String requestId, String host) {
		ZipCCCaptchaResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error, the final step or a captcha image
				ZipCCCaptchaRequest request = new ZipCCCaptchaRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCCaptchaResponse) XMLUtilities.parseXML(ZipCCCaptchaResponse.class, responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
					throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
				}

				if (response.isErr()) {
					break;
				}

				if (response.getStep().equals(decodeString(-14282, -4906))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					if (httpReq.getMethod().equals(decodeString(-14323, -26641))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								null, httpReq.isIgnoreContentType());
					}
				}
				if (!httpResponse.getContentType().startsWith(decodeString(-14317, 22218))
						|| Base64.decode(httpResponse.getData()) == null) {
					continue;
				}
				response.setCaptchaImage(httpResponse.getData());
				break;
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCCaptchaResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCCaptchaResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	public static ZipCCInitializeResponse initializeZip(String s2sUrl, String token, String requestId, String host) {
		ZipCCInitializeResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error or the final step
				ZipCCInitializeRequest request = new ZipCCInitializeRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCInitializeResponse) XMLUtilities.parseXML(ZipCCInitializeResponse.class,
							responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
					throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
				}

				if (response.isErr()) {
					break;
				}

				if (response.getStep().equals(decodeString(-14282, -4906))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					if (httpReq.getMethod().equals(decodeString(-14323, -26641))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								null, httpReq.isIgnoreContentType());
					}
				}
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCInitializeResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCInitializeResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	public static ZipCCInitiateTOtpResponse initializeZipTOtp(String s2sUrl, String token, String requestId, String host,
			String localAddress, String orderId) {
		ZipCCInitiateTOtpResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error or the final step
				ZipCCInitiateTOtpRequest request = new ZipCCInitiateTOtpRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14319, 18160), decodeString(-14311, 30613));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCInitiateTOtpResponse) XMLUtilities.parseXML(ZipCCInitiateTOtpResponse.class,
							responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14325, 18903) + responseXml, ex);
					throw new ECSException(decodeString(-14299, 15405), decodeString(-14316, -12947));
				}

				if (response.isErr()) {
					break;
				}

				if (response.getStep().equals(decodeString(-14304, -28174))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					HashMap<String, String> customParams = new HashMap<String, String>();
					customParams.put(decodeString(-14281, 8925), localAddress);
					customParams.put(decodeString(-14312, 7757), orderId);

					if (httpReq.getMethod().equals(decodeString(-14286, 11802))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								customParams, httpReq
										.isIgnoreContentType());
					}
				}
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCInitiateTOtpResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCInitiateTOtpResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14293, -28991));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	public static InputZipKycData parseAadhaarQRCodeData(String qrData) throws ECSException {
		InputZipKycData inputZipKycData = null;
		try {
			if (!qrData.contains(decodeString(-14287, -3194))) {
				if (qrData.contains(decodeString(-14297, -5721))) {
					qrData = qrData.replace(decodeString(-14295, -4440), decodeString(-14279, -15945));
					qrData = qrData.replace(decodeString(-14302, -4927), decodeString(-14289, -27475));
				} else if (qrData.contains(decodeString(-14326, -15638))) {
					qrData = qrData.replace(decodeString(-14300, -4576), decodeString(-14298, -6056));
					qrData = qrData.replace(decodeString(-14283, -12811), decodeString(-14274, 14430));
				} else if (qrData.contains(decodeString(-14309, 13409))) {
					qrData = qrData.replace(decodeString(-14277, -11199), decodeString(-14298, -6056));
					qrData = qrData.replace(decodeString(-14284, 10069), decodeString(-14274, 14430));
				} else {
					qrData.contains(decodeString(-14298, -6056));
				}

				QPDB qrDataObj = null;
				try {
					qrDataObj = (QPDB) XMLUtilities.parseXML(QPDB.class, qrData);
				} catch (Exception ex) {
					throw new ECSException(decodeString(-14306, -11056), decodeString(-14292, -10461));
				}
				inputZipKycData = new InputZipKycData();
				inputZipKycData.setAadhaarNumber(qrDataObj.getU());
				inputZipKycData.setAadhaarNumberType(InputZipKycData.InfoType.Masked);
				inputZipKycData.setMobileNumber(qrDataObj.getM());
				inputZipKycData.setMobileType(InputZipKycData.InfoType.Masked);
				inputZipKycData.setName(qrDataObj.getN());
				inputZipKycData.setDateOfBirth(qrDataObj.getD());
				inputZipKycData.setAddress(qrDataObj.getA());
				inputZipKycData.setGender(qrDataObj.getG());
				String address = qrDataObj.getA().trim();
				inputZipKycData.setPincode(address.substring(address.length() - 6));
			} else {
				PrintLetterBarcodeData qrDataObj = null;
				try {
					qrDataObj = (PrintLetterBarcodeData) XMLUtilities.parseXML(PrintLetterBarcodeData.class, qrData);
				} catch (Exception ex) {
					throw new ECSException(decodeString(-14328, -679), decodeString(-14276, 15649));
				}
				inputZipKycData = new InputZipKycData();
				inputZipKycData.setAadhaarNumber(qrDataObj.getUid());
				inputZipKycData.setAadhaarNumberType(InputZipKycData.InfoType.Clear);
				String address = qrDataObj.getCo() + decodeString(-14290, 27982) + qrDataObj.getHouse()
						+ decodeString(-14310, 9092) + qrDataObj.getStreet() + decodeString(-14310, 9092)
						+ qrDataObj.getLoc() + decodeString(-14310, 9092) + qrDataObj.getLm()
						+ decodeString(-14310, 9092) + qrDataObj.getVtc() + decodeString(-14310, 9092)
						+ qrDataObj.getDist() + decodeString(-14310, 9092) + qrDataObj.getState()
						+ decodeString(-14310, 9092) + qrDataObj.getPc();
				inputZipKycData.setAddress(address);
				if (qrDataObj.getDob() == null || qrDataObj.getDob().length() == 0) {
					inputZipKycData.setDateOfBirth(qrDataObj.getYearOfBirth());
				} else {
					inputZipKycData.setDateOfBirth(qrDataObj.getDob());
				}
				inputZipKycData.setName(qrDataObj.getName());
				inputZipKycData.setPincode(qrDataObj.getPc());
			}

			inputZipKycData.setValidated(false);
			return inputZipKycData;
		} catch (ECSException ex) {
			throw ex;
		} catch (Exception ex) {
			LogUtils.LogException(decodeString(-14280, -3019), ex);
			throw new ECSException(decodeString(-14288, -18830), decodeString(-14314, 14977));
		}
	}

	public static FaceAuthResponse performFaceAuth(String s2sUrl, String token, String requestId, String photoUrl,
			byte[] photo1, byte[] photo2) {
		FaceAuthResponse response = null;

		try {
			FaceAuthRequest request = new FaceAuthRequest();
			request.setToken(token);
			request.setRequestId(requestId);
			request.setS2sUrl(photoUrl);
			request.setFaceImage1(Base64.encode(photo1));
			request.setFaceImage2(Base64.encode(photo2));

			String requestXml = null;
			try {
				requestXml = XMLUtilities.getXML(request);
			} catch (Exception ignore) {
				throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
			}
			String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
			try {
				response = (FaceAuthResponse) XMLUtilities.parseXML(FaceAuthResponse.class, responseXml);
			} catch (Exception ex) {
				LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
				throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
			}
		} catch (ECSException ex) {
			response = new FaceAuthResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new FaceAuthResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}
		return response;
	}

	public static OtpAuthValidateResponse validateOtpAuth(String s2sUrl, String token, String requestId,
			String photoUrl, String otpNo) {
		OtpAuthValidateResponse response = null;

		try {
			OtpAuthValidateRequest request = new OtpAuthValidateRequest();
			request.setToken(token);
			request.setRequestId(requestId);
			request.setS2sUrl(photoUrl);
			request.setOtp(otpNo);

			String requestXml = null;
			try {
				requestXml = XMLUtilities.getXML(request);
			} catch (Exception ignore) {
				throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
			}
			String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
			try {
				response = (OtpAuthValidateResponse) XMLUtilities.parseXML(OtpAuthValidateResponse.class,
						responseXml);
			} catch (Exception ex) {
				LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
				throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
			}
		} catch (ECSException ex) {
			response = new OtpAuthValidateResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new OtpAuthValidateResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}
		return response;
	}

	public static ZipCCValidateOtpResponse zipValidateOtp(String s2sUrl, String token, String requestId, String host,
			String localAddress, String orderId) {
		ZipCCValidateOtpResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error, the final step or the zip contents
				ZipCCValidateOtpRequest request = new ZipCCValidateOtpRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCValidateOtpResponse) XMLUtilities.parseXML(ZipCCValidateOtpResponse.class,
							responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
					throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
				}

				if (response.isErr()) {
					break;
				}
				if (response.getStep().equals(decodeString(-14282, -4906))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					HashMap<String, String> customParams = new HashMap<String, String>();
					customParams.put(decodeString(-14301, 18932), localAddress);
					customParams.put(decodeString(-14303, 6033), orderId);

					if (httpReq.getMethod().equals(decodeString(-14323, -26641))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								customParams, httpReq
										.isIgnoreContentType());
					}
					if (httpResponse.getContentType().startsWith(decodeString(-14278, 32112))) {
						response.setZipContents(Base64.decode(httpResponse.getData()));
						break;
					}
				}
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCValidateOtpResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCValidateOtpResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

	public static ZipCCValidateTOtpResponse zipValidateTOtp(String s2sUrl, String token, String requestId, String host,
			String localAddress, String orderId) {
		ZipCCValidateTOtpResponse response = null;

		HTTPResponse httpResponse = null;

		try {
			do { // repeats until the server reports an error, the final step or the zip contents
				ZipCCValidateTOtpRequest request = new ZipCCValidateTOtpRequest();
				request.setToken(token);
				request.setRequestId(requestId);
				request.setS2sUrl(host);

				if (httpResponse != null) {
					request.setHttpResponse(httpResponse);
					if (response != null) {
						request.setStep(response.getNextStep());
					}
					httpResponse = null;
				}

				String requestXml = null;
				try {
					requestXml = XMLUtilities.getXML(request);
				} catch (Exception ignore) {
					throw new ECSException(decodeString(-14307, -22703), decodeString(-14320, -20843));
				}
				String responseXml = HttpConnector.getInstance().postData(s2sUrl, requestXml);
				try {
					response = (ZipCCValidateTOtpResponse) XMLUtilities.parseXML(ZipCCValidateTOtpResponse.class,
							responseXml);
				} catch (Exception ex) {
					LogUtils.LogException(decodeString(-14308, 26423) + responseXml, ex);
					throw new ECSException(decodeString(-14305, 25564), decodeString(-14273, 31917));
				}

				if (response.isErr()) {
					break;
				}
				if (response.getStep().equals(decodeString(-14282, -4906))) {
					break;
				}

				if (response.httpRequest != null) {
					HTTPRequest httpReq = response.getHttpRequest();
					HashMap<String, String> customParams = new HashMap<String, String>();
					customParams.put(decodeString(-14275, 9969), localAddress);
					customParams.put(decodeString(-14313, 31393), orderId);

					if (httpReq.getMethod().equals(decodeString(-14323, -26641))) {
						httpResponse = ClientConnector.get(httpReq.getUrl(), httpReq.getReferrerUrl(), httpReq
								.getTimeout(), httpReq.isIgnoreContentType(), httpReq
								.getCookies(), httpReq.getHeader());
					} else {
						httpResponse = ClientConnector.post(httpReq.getUrl(),
								httpReq.getReferrerUrl(), httpReq.getTimeout(), httpReq
										.getCookies(), httpReq.getHeader(),
								httpReq.getPostParams(), httpReq
										.getDynamicPostParamsTemplate(),
								customParams, httpReq
										.isIgnoreContentType());
					}
					if (httpResponse.getContentType().startsWith(decodeString(-14294, 1654))) {
						response.setZipContents(Base64.decode(httpResponse.getData()));
						break;
					}
				}
			} while (true);
		} catch (ECSException ex) {
			response = new ZipCCValidateTOtpResponse();
			response.setErr(true);
			response.setErrCode(ex.getErrorCode());
			response.setErrMsg(ex.getErrorMessage());
		} catch (Exception ex) {
			response = new ZipCCValidateTOtpResponse();
			response.setErr(true);
			response.setErrCode(decodeString(-14288, -18830));
			response.setErrMsg(ex.getMessage());
		}

		return response;
	}

}
