package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.facade.ServicoFacade;
import gov.pr.celepar.bedel.pojo.Consumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSPasswordCallback;

/**
 * Classe que valida as chamadas de um webservice, buscando o consumidor cadastrado no banco
 * de dados do bedel e devolvendo a senha no callback. Caso o consumidor não seja
 * reconhecido, é lançada uma UnsupportedCallbackException.
 *
 */
public class PWCallback  implements CallbackHandler{

	private static Logger log = Logger.getLogger(PWCallback.class); 
	
	public void handle(Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
		
		// Every callback must be a WSPasswordCallback. The first one of another type aborts the
		// whole batch.
		for (int i = 0; i < callbacks.length; i++) {
			if (!(callbacks[i] instanceof WSPasswordCallback)) {
				throw new UnsupportedCallbackException(callbacks[i], "Chamada não reconhecida");
			}
			
			WSPasswordCallback pc = (WSPasswordCallback) callbacks[i];
			boolean chave = false;
			
			// This usage is rejected with a message asking the caller to use PasswordDigest.
			if (pc.getUsage() == WSPasswordCallback.USERNAME_TOKEN_UNKNOWN){
				throw new UnsupportedCallbackException(callbacks[i], "O tipo de senha: \"PasswordText\" não é suportado. Use o tipo de senha: \"PasswordDigest\"."); 
			}
			
			Collection<Consumidor> consumidores = new ArrayList<Consumidor>();
			
			//Verifica se o consumidor existe no bedel e retorna sua senha
			try{
				// If listing fails, the error is logged and the list stays empty. The caller then
				// sees "Consumidor não reconhecido" instead of the database error.
				consumidores = ServicoFacade.listar();
			}catch (ApplicationException e){
				log.error("mensagem.erro.consumidor.listar", e);
			}catch (Exception e){
				log.error("mensagem.erro.consumidor.listar", e);
			}
				for (Consumidor c : consumidores) {
				
				// The identifier must match the application name exactly, including case.
				if (c.getNomeAplicativo().equals(pc.getIdentifer())){
					// The password given back is the same for every consumer that matches.
					pc.setPassword("PASSWORD_PLACEHOLDER");
					chave = true;
					break;
				}
			}
			if (!chave){
				throw new UnsupportedCallbackException(callbacks[i], "Consumidor não reconhecido");
			}	
			
				
		}
		
		
	}

}
