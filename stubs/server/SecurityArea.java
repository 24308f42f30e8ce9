// Backend stand-in (see MilaServer): key agreement. POST echo {"Amara","Bonar","Cello"} (the app's three DH public
// keys, module/domain/security/merchant/data/request/KeyAgreementRequest) -> data {"x1","x2","x3"} (the server's public
// keys, app/crypto/response/KeyAgreementResponse). The three shared secrets and the install credential found in the
// sealed request are kept for the device (deviceId header); RequestSecurity checks every later request with them.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class SecurityArea implements Area {
    @Override
    public void register(Routes routes, State state) {
        routes.post(RequestSecurity.KEY_AGREEMENT_PATH, call -> {
            KeyAgreement.Result result = KeyAgreement.agree(
                    call.required("Amara"), call.required("Bonar"), call.required("Cello"));
            String deviceId = call.deviceId();
            state.putDevice(deviceId, call.header("imsi"),
                    result.shared[0], result.shared[1], result.shared[2], call.credential);
            State.log("keys agreed with device " + deviceId);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("x1", result.serverPublic[0]);
            data.put("x2", result.serverPublic[1]);
            data.put("x3", result.serverPublic[2]);
            return data;
        });
    }
}
